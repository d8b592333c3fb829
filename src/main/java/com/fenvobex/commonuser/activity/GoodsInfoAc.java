/*
 * Lets the user describe an item for an order: its category from a four-column grid, and its
 * weight, declared value and vehicle from pick-list dialogs. initView reads the current choices
 * from the intent, fills the text views and option lists, then item builds the grid. Pressing OK
 * turns the vehicle text into a code and returns the category, weight, value and vehicle name and
 * code with RESULT_OK.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvobex.commonlib.adapter.MyOnClickListenr;
import com.fenvobex.commonlib.adapter.SearchHistoryAdapter;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.mydialog.MyDialogList;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物品信息
 */
public class GoodsInfoAc extends MyBaseActivity {
    @BindView(R2.id.reclv_history)
    RecyclerView reclv_history;
    /**
     * These defaults are overwritten in initView by intent extras. A missing string extra makes
     * the field null, except jiazhi, which keeps its default.
     */
    String good_info = "生活用品";
    List<GVBean> gvBeanList;

    @BindView(R2.id.tv_weight)
    TextView tv_weight;
    @BindView(R2.id.tv_jiazhi)
    TextView tv_jiazhi;
    @BindView(R2.id.tv_transport)
    TextView tv_transport;

    List<String> selectStr;
    List<String> weightList;
    List<String> jiazhiList;
    List<String> transportList;
    MyDialogList myDialogList;

    /**
     * transport is the code 0, 1 or 2 for 电瓶车, 汽车 and 三轮车, set from the vehicle text when OK is
     * pressed.
     */
    String weight = "3";
    String transport_name = "电瓶车";
    int transport = 0;
    String jiazhi = "100元以下";
    /**
     * When type equals Http.type_today the vehicle dialog is refused with an error toast, so the
     * vehicle from the intent is kept.
     */
    int type = 0;

    @Override
    public int getLayout() {
        return R.layout.ac_goodsinfo;
    }

    @Override
    public void initView() {

        SetTitle("物品信息");

        good_info = getIntent().getStringExtra("good_info");
        weight = getIntent().getStringExtra("weight");
        transport_name = getIntent().getStringExtra("transport_name");
        transport = getIntent().getIntExtra("transport", 0);
        jiazhi = getIntent().hasExtra("jiazhi") ? getIntent().getStringExtra("jiazhi") : jiazhi;
        type = getIntent().getIntExtra("type", 0);


        // Weight is shown with a kg suffix: "5" becomes "5kg", "5kg" stays as it is, and a null or
        // empty extra becomes "2kg".
        if (!TextUtils.isEmpty(weight)) {
            if (!weight.contains("kg")) {
                weight = weight + "kg";
            }
        } else {
            weight = "2kg";
        }


        tv_weight.setText(weight);
        // Joining with "" turns a null jiazhi or transport_name into the text "null" instead of
        // passing null to setText.
        tv_jiazhi.setText("" + jiazhi);
        tv_transport.setText("" + transport_name);


        transportList = new ArrayList<>();
        transportList.add("电瓶车");
        transportList.add("汽车");
        transportList.add("三轮车");


        jiazhiList = new ArrayList<>();
        jiazhiList.add("100元以下");
        jiazhiList.add("100-300元");
        jiazhiList.add("300-500元");
        jiazhiList.add("500-1000元");
        jiazhiList.add("1000-1500元");
        jiazhiList.add("1500-3000元");
        jiazhiList.add("3000元以上");


        weightList = new ArrayList<>();
        // Weight options run from 1kg to 100kg.
        for (int i = 1; i < 101; i++) {
            weightList.add(i + "kg");
        }


        selectStr = new ArrayList<>();
        selectStr.add("生活用品");
        selectStr.add("蛋糕");
        selectStr.add("文件");
        selectStr.add("美食");
        selectStr.add("钥匙");
        selectStr.add("电子产品");
        selectStr.add("鲜花");
        selectStr.add("服饰");
        selectStr.add("生鲜果蔬");
        selectStr.add("其它");


        item();
    }

    /**
     * Builds the category grid. The entry equal to good_info starts checked, so a value that
     * matches no entry leaves none checked.
     */
    private void item() {
        reclv_history.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);//网格布局
        reclv_history.setLayoutManager(gridLayoutManager);
        gvBeanList = new ArrayList<>();
        for (int i = 0; i < selectStr.size(); i++) {
            GVBean gvBean = new GVBean();
            gvBean.setTxt(selectStr.get(i));
            if (good_info.equals(selectStr.get(i))) {
                gvBean.setIschecked(true);
            }
            gvBeanList.add(gvBean);
        }
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(mActivity);
        adapter.setNum(2);
        adapter.setAnswerTagBeanList(gvBeanList);
        reclv_history.setAdapter(adapter);
        adapter.setMyonclick(new MyOnClickListenr() {
            @Override
            public void MyOnClick(int position) {
                // A tap makes the tapped entry the only checked one and stores its text in
                // good_info, which OK returns.
                good_info = gvBeanList.get(position).getTxt();
                for (int i = 0; i < gvBeanList.size(); i++) {
                    gvBeanList.get(i).setIschecked(false);
                }
                gvBeanList.get(position).setIschecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R2.id.ll_weight, R2.id.ll_jiazhi, R2.id.ll_transport, R2.id.tv_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_weight) {

            // Each dialog is given the text view of its row. OK returns whatever text tv_weight,
            // tv_jiazhi and tv_transport hold at that moment.
            myDialogList = new MyDialogList(mContext, tv_weight);
            myDialogList.setmTitle("选择重量");
            myDialogList.setmContents(weightList);
        } else if (view.getId() == R.id.ll_jiazhi) {

            myDialogList = new MyDialogList(mContext, tv_jiazhi);
            myDialogList.setmTitle("选择价值");
            myDialogList.setmContents(jiazhiList);
        } else if (view.getId() == R.id.ll_transport) {
            if (type != Http.type_today) {
                myDialogList = new MyDialogList(mContext, tv_transport);
                myDialogList.setmTitle("选择车辆");
                myDialogList.setmContents(transportList);
            } else {
                XToast.error(mActivity, "当日达不能选择车辆").show();
            }

        } else if (view.getId() == R.id.tv_ok) {

            // The vehicle code comes from the shown text: 电瓶车 gives 0, 汽车 gives 1 and 三轮车 gives 2.
            // Any other text leaves transport at the value read from the intent.
            transport_name = tv_transport.getText().toString();
            if (transport_name.equals("电瓶车")) {
                transport = 0;
            } else if (transport_name.equals("汽车")) {
                transport = 1;
            } else if (transport_name.equals("三轮车")) {
                transport = 2;
            }
            intent = new Intent();
            // The result carries the chosen category and the texts shown for weight and value, so
            // weight includes its suffix, as in "5kg".
            intent.putExtra("good_info", good_info);
            intent.putExtra("weight", tv_weight.getText().toString());
            intent.putExtra("jiazhi", tv_jiazhi.getText().toString());
            intent.putExtra("transport_name", transport_name);
            intent.putExtra("transport", transport);
            setResult(RESULT_OK, intent);
            ActivityUtil.FinishAct(mActivity);
        }
    }
}
