/*
 * Builds the account page that subclasses extend: a header with avatar, name, phone, balance,
 * coupon count and unread messages, above a grid of menu entries. Each menu variant is a pair of
 * parallel arrays, icon ids and labels, and a subclass picks one pair while subLoazyLoad runs,
 * since the adapter and list already exist by then. A grid click is routed by the entry's label
 * text. Five labels are handled here and any other label goes to onSubItemClick. Every onResume
 * refills the header from shared preferences and, when logged in, fetches the balance and the
 * message count from the server.
 */
package com.fenvobex.commonuser.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.adapter.GVAdapter;
import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.bean.BlanceBean;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.bean.MessageBean;
import com.fenvobex.commonlib.util.AppNameLogoUtil;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.GlideUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.MyCircleImageView;
import com.fenvobex.commonlib.view.MyGridView;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.activity.ToBeRunnerShopAc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMyFrag extends BaseLazyFragmnet {
    /**
     * Paired by index with strnameAll, 14 entries each; both arrays of a pair must keep the same
     * length and order so that an icon sits beside its label.
     */
    public int[] imgAll = {R.mipmap.my_address2, R.mipmap.my_fenxiang2, R.mipmap.my_question2, R.mipmap.my_shop2, R.mipmap.my_qiye2
            , R.mipmap.my_runner2, R.mipmap.my_one2, R.mipmap.my_setting2, R.mipmap.my_xiadan2, R.mipmap.my_shoucang2,
            R.mipmap.my_kefu2, R.mipmap.my_pingjia2, R.mipmap.my_yewuyuan2, R.mipmap.my_blackname};
    public String[] strnameAll = new String[]{"地址管理", "分享有奖", "常见问题", "成为商家", "企业用户",
            "成为跑男", "一键发单", "设置", "下单统计", "店铺收藏", "联系客服", "我的评价", "推广详情", "骑手黑名单"};
    /**
     * Nine-entry pair. Its label 企业版 matches no check in the click handler, so it reaches
     * onSubItemClick as that text.
     */
    public int[] imgMallFalse = {R.mipmap.my_address2, R.mipmap.my_fenxiang2, R.mipmap.my_question2,
            R.mipmap.my_qiye2, R.mipmap.my_runner2, R.mipmap.my_setting2, R.mipmap.my_xiadan2,
            R.mipmap.my_kefu2, R.mipmap.my_pingjia2};
    public String[] strMallFalse = new String[]{"地址管理", "分享有奖", "常见问题", "企业版", "成为跑男", "设置",
            "下单统计", "联系客服", "我的评价"};
    /**
     * Seven-entry pair, index-aligned with dlm_strnameAll.
     */
    public int[] dlm_imgAll = {R.mipmap.my_address2, R.mipmap.my_fenxiang2, R.mipmap.my_question2
            , R.mipmap.my_setting2, R.mipmap.my_kefu2, R.mipmap.my_pingjia2, R.mipmap.my_yewuyuan2};
    public String[] dlm_strnameAll = new String[]{"地址管理", "分享有奖", "常见问题", "设置",
            "联系客服", "我的评价", "推广详情"};
    /**
     * Three-entry pair: address, questions and settings only.
     */
    public int[] imgJEC = {R.mipmap.my_address2, R.mipmap.my_question2, R.mipmap.my_setting2};
    public String[] strJEC = new String[]{"地址管理", "常见问题", "设置"};
    /**
     * A single extra entry; its label is one of the five routed by the base click handler.
     */
    public int jm_Img = R.mipmap.my_jiameng2;
    public String jm_Txt = "招商加盟";

    /**
     * Every view bound below must exist in the layout from getSubLayout, because the binding step
     * needs each id.
     */
    @BindView(R2.id.iv_headportrait)
    MyCircleImageView iv_headportrait;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.ll_myqianbao)
    public LinearLayout ll_myqianbao;
    @BindView(R2.id.tv_blance)
    TextView tv_blance;
    @BindView(R2.id.tv_message)
    TextView tv_message;
    @BindView(R2.id.tv_quan)
    TextView tv_quan;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.gv_product)
    public MyGridView gv_product;
    /**
     * Created in onLoazyLoad. Because they are public, a subclass can fill the list and hand
     * entries to the adapter.
     */
    public GVAdapter adapter;
    public List<GVBean> list;

    @Override
    protected void onLoazyLoad() {
        // Both are created before subLoazyLoad runs, so the subclass can use them there.
        list = new ArrayList<>();
        adapter = new GVAdapter(mActivity);
        // Set before the grid receives the adapter.
        adapter.setNum(3);
        gv_product.setAdapter(adapter);
        subLoazyLoad();
        gv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the entry from the adapter at click time, so whatever list the subclass
                // gave the adapter decides the text. Routing by text rather than position lets
                // every variant, whatever its order, share this handler.
                String txt = adapter.getList().get(position).getTxt();
                if (txt.equals("常见问题")) {
                    intent = new Intent(mActivity, WebAc.class);
                    intent.putExtra("title", "常见问题");
                    intent.putExtra("url", "http://www.errand.example/index.php?m=Wap&c=Index&a=index_question");
                    startActivity(intent);
                } else if (txt.equals("联系客服")) {
                    // Dials the number stored under the Localphone key.
                    Http.callphone(mActivity, SharedUtil.getString("Localphone"));
                } else if (txt.equals("招商加盟")) {
                    intent = new Intent(mActivity, WebAc.class);
                    intent.putExtra("url", "http://www.errand.example/Public/join/join_form.html");
                    intent.putExtra("title", "招商加盟");
                    startActivity(intent);
                } else if (txt.equals("成为商家")) {
                    intent = new Intent(mActivity, ToBeRunnerShopAc.class);
                    intent.putExtra("tobe", "shop");
                    startActivity(intent);
                } else if (txt.equals("成为跑男")) {
                    intent = new Intent(mActivity, ToBeRunnerShopAc.class);
                    intent.putExtra("tobe", "runner");
                    startActivity(intent);
                } else {
                    onSubItemClick(txt);
                }
            }
        });
    }

    @Override
    public void onResume() {
        Log.e(TAG, "nick2=" + SharedUtil.getString("nick2"));
        // Resets the avatar to the default first, so a logged-out header does not keep the picture
        // of an earlier session.
        iv_headportrait.setImageResource(R.mipmap.my_icon);
        // Logged out: the phone row is hidden, the three counters show "-", and no request is
        // sent.
        if (!UserUtil.isLogin()) {
            tv_name.setText("未登录");
            tv_phone.setVisibility(View.GONE);
            tv_quan.setText("-");
            tv_message.setText("-");
            tv_blance.setText("-");
        } else {
            tv_phone.setVisibility(View.VISIBLE);
            // For app name jgb the app logo and a fixed name replace the stored avatar and
            // nickname.
            if (ActivityUtil.getAppLastName().equals("jgb")) {
                iv_headportrait.setImageResource(AppNameLogoUtil.getAppLogo());
                tv_name.setText("聚e场用户");
            } else {
                String headportrait = SharedUtil.getString("headportrait");
                // The stored avatar URL is loaded, with the default icon also passed to the
                // loader.
                GlideUtil.loadImage(mContext, headportrait, R.mipmap.my_icon, iv_headportrait);
                tv_name.setText(SharedUtil.getString("nick2"));
            }
            tv_phone.setText(SharedUtil.getString("bound_phone"));
            // Both requests run on every resume while logged in, so the counters are fresh each
            // time the page returns.
            getUserBalance();
            getMessageInfo();
        }
        super.onResume();
    }

    /**
     * Posts an empty parameter map. A failure is ignored, so the previous text stays on screen.
     */
    public void getUserBalance() {
        if (!UserUtil.isLogin()) return;
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=Finance&a=getUserBalance", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                BlanceBean bean = JsonUtil.dataToClass(response, BlanceBean.class);
                // If the answer does not parse, nothing is stored or shown.
                if (bean == null) return;
                // Balance and frozen amount are also kept in shared preferences for other screens
                // to read.
                SharedUtil.putString("balance", bean.getBalance());
                SharedUtil.putString("freeze", bean.getFreeze());
                tv_blance.setText("" + bean.getBalance());
                // The coupon figure depends on the app and the mall switch. App ipaotuidlm uses
                // coupon_count. Otherwise total_coupon_count is shown when the mall is open, and
                // mall_coupon_count when it is not.
                if (ActivityUtil.getAppLastName().equals("ipaotuidlm")) {
                    tv_quan.setText("" + bean.getCoupon_count());
                } else {
                    if (Http.isOpenMall) {
                        tv_quan.setText("" + bean.getTotal_coupon_count());
                    } else {
                        tv_quan.setText("" + bean.getMall_coupon_count());
                    }
                }
            }

            @Override
            public void onFail(String msg, String code) {
            }
        });
    }

    private void getMessageInfo() {
        if (!UserUtil.isLogin()) return;
        // Posts with no parameters. On success the unread count from the answer becomes the
        // message counter text. A failure leaves the old text.
        WebUtil.getInstance().Post(null, "Api&c=Message&a=getMessageInfo", null, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                MessageBean bean = JsonUtil.dataToClass(response, MessageBean.class);
                if (bean == null) return;
                tv_message.setText(bean.getUnread_num());
            }

            @Override
            public void onFail(String msg, String code) {
            }
        });
    }

    /**
     * Delegates to the subclass, so each concrete page supplies its own layout.
     */
    @Override
    public int getLayout() {
        return getSubLayout();
    }

    public abstract void subLoazyLoad();

    public abstract void onSubItemClick(String txt);

    public abstract int getSubLayout();
}
