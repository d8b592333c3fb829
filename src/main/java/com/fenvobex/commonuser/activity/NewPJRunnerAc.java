/*
 * Collects a review of the order's runner and posts it. initView builds six fixed tags in a
 * three-column grid and asks the server for the order's info to show the runner's name and the two
 * times. onClick handles back, the anonymous switch and submit. Submit needs a rating above zero
 * and sends the stars, the ticked tags, the anonymous flag and the trimmed comment.
 */
package com.fenvobex.commonuser.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.adapter.SearchHistoryAdapter;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MyCircleImageView;
import com.fenvobex.commonlib.view.MyRatingBar;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价跑男 of the finished order "order_id": the runner, stars, tags, an anonymous switch and a
 * comment; tv_ok sends the review and closes with RESULT_OK.
 */
public class NewPJRunnerAc extends MyBaseActivity {
    MyCircleImageView iv_receive_headportrait;
    TextView tv_receive_nick;
    TextView tv_songdatime;
    TextView tv_selecttime;
    MyRatingBar rb_pingjia;
    RecyclerView reclv_history;
    ImageView iv_anonymous;
    EditText et_other;
    String order_id;
    /**
     * Mirrors the image on iv_anonymous; onClick flips both together, and submit sends it as "1"
     * or "0".
     */
    boolean anonymous = false;
    /**
     * Shared with the grid adapter; the checked flag on each bean is what submit reads to build
     * the tags.
     */
    List<GVBean> tagList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.ac_newpjrunner;
    }

    @Override
    public void initView() {
        SetTitle("评价跑男");
        order_id = getIntent().getStringExtra("order_id");
        for (String tag : new String[]{"准时送达", "态度很好", "服务专业", "送货很快", "物品完好", "衣着整洁"}) {
            GVBean bean = new GVBean();
            bean.setTxt(tag);
            tagList.add(bean);
        }
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(mActivity);
        adapter.setAnswerTagBeanList(tagList);
        // Any number of tags may be picked; a tap turns one on or off.
        adapter.setMyonclick(position -> {
            tagList.get(position).setIschecked(!tagList.get(position).isIschecked());
            adapter.notifyDataSetChanged();
        });
        // Three columns put the six tags in two rows.
        reclv_history.setLayoutManager(new GridLayoutManager(mActivity, 3));
        reclv_history.setAdapter(adapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // null is passed in place of pop, so no loading dialog shows; if the data doesn't parse to
        // a bean, the header stays empty.
        WebUtil.getInstance().Post(null, "Api&c=Order&a=getOrderInfo", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                OrderInfoBean bean = JsonUtil.dataToClass(data, OrderInfoBean.class);
                if (bean != null) {
                    tv_receive_nick.setText(bean.getRunner_name());
                    tv_songdatime.setText("送达时间：" + bean.getFinish_time());
                    tv_selecttime.setText("下单时间：" + bean.getAdd_time());
                }
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            ActivityUtil.FinishAct(mActivity);
        } else if (v.getId() == R.id.iv_anonymous) {
            anonymous = !anonymous;
            iv_anonymous.setImageResource(anonymous ? R.drawable.tag_checked : R.drawable.tag_normal);
        } else if (v.getId() == R.id.tv_ok) {
            // A rating of 0 means no star was chosen, so nothing is sent.
            if (rb_pingjia.getRating() == 0) {
                XToast.error(mActivity, "请选择评分").show();
                return;
            }
            List<String> tags = new ArrayList<>();
            for (GVBean bean : tagList) {
                if (bean.isIschecked()) {
                    tags.add(bean.getTxt());
                }
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            map.put("star", "" + rb_pingjia.getRating());
            // Ticked tags are joined in list order: ticking the first and third gives "准时送达,服务专业",
            // and ticking none sends "".
            map.put("tags", TextUtils.join(",", tags));
            map.put("anonymous", anonymous ? "1" : "0");
            map.put("content", et_other.getText().toString().trim());
            pop.show("提交中...");
            WebUtil.getInstance().Post(pop, "Api&c=Comment&a=addComment", map, new WebUtil.MyCallback() {
                @Override
                public void onSuccess(String data) {
                    // Only an accepted review closes the screen; a failure shows the message and
                    // leaves the form filled in for another try.
                    setResult(RESULT_OK);
                    ActivityUtil.FinishAct(mActivity);
                }

                @Override
                public void onFail(String message, String code) {
                    XToast.error(mActivity, message).show();
                }
            });
        }
    }
}
