/*
 * Shows a swipeable pager of vehicle pictures with the chosen vehicle's figures, then fills in its
 * fee bands once the server's rules arrive. The vehicle is held in pos, which the opening extra,
 * swipes and the left and right arrows all set. Every change goes through show(), which redraws
 * the figures, moves the pager and looks up the rule. The rules are fetched once in initView, so a
 * vehicle viewed before the reply shows only its figures.
 */
package com.fenvobex.commonuser.lhbj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.base.ViewPagerNoTitleAdapter;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 收费标准 of 拉货搬家: one page per vehicle (from "car_name" on) with its figures, its starting
 * distance and price and four distance bands with their price per km, from the server's rules.
 */
public class LHBJSFBZAc extends MyBaseActivity {
    TextView tv_car;
    TextView tv_zhongliang;
    TextView tv_ckg;
    TextView tv_tiji;
    ViewPager viewPager;
    TextView tv_start_length;
    TextView tv_start_price;
    TextView tv_length2;
    TextView tv_price2;
    TextView tv_length3;
    TextView tv_price3;
    TextView tv_length4;
    TextView tv_price4;
    TextView tv_length5;
    TextView tv_price5;

    /**
     * Index into every DescUtil array and into the pager; the clamp, the pager and the wrapping
     * arithmetic keep it within 0..n-1.
     */
    int pos;
    /**
     * Starts empty so that show() before the reply skips the rule lookup instead of failing.
     */
    JSONArray rules = new JSONArray();

    @Override
    public int getLayout() {
        return R.layout.ac_lhbjsfbz;
    }

    @Override
    public void initView() {
        SetTitle("收费标准");
        // indexOf gives -1 for a missing or unknown name, and max turns that into 0; a null extra
        // therefore opens on the first vehicle.
        pos = Math.max(0, Arrays.asList(DescUtil.car_names).indexOf(getIntent().getStringExtra("car_name")));
        List<View> pages = new ArrayList<>();
        // One page per picture in DescUtil order, so a page position is also a vehicle index.
        for (int pic : DescUtil.car_pics) {
            ImageView iv = new ImageView(mActivity);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setImageResource(pic);
            pages.add(iv);
        }
        viewPager.setAdapter(new ViewPagerNoTitleAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                show();
            }
        });
        show();
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Freight&a=getFreightRule", null, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // Replaces the rules and redraws the vehicle now in view.
                rules = JSON.parseArray(data);
                show();
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    /** The vehicle at pos: its page, figures and (once loaded) its price rule. */
    private void show() {
        tv_car.setText(DescUtil.car_names[pos]);
        tv_zhongliang.setText(DescUtil.car_zhongliang[pos]);
        tv_ckg.setText(DescUtil.car_ckg[pos]);
        tv_tiji.setText(DescUtil.car_tiji[pos]);
        viewPager.setCurrentItem(pos);
        for (int i = 0; i < rules.size(); i++) {
            JSONObject r = rules.getJSONObject(i);
            // Each matching rule overwrites the texts, so if two rules share a name the later one
            // is shown.
            if (r.getString("car_name").equals(DescUtil.car_names[pos])) {
                tv_start_length.setText("起步" + r.getString("start_length") + "公里内");
                tv_start_price.setText(r.getString("start_price") + "元");
                // Each band starts where the previous one ends: with start_length 5 and length2 10
                // this reads 5-10公里, and the next band begins at 10.
                tv_length2.setText(r.getString("start_length") + "-" + r.getString("length2") + "公里");
                tv_price2.setText(r.getString("price2") + "元/公里");
                tv_length3.setText(r.getString("length2") + "-" + r.getString("length3") + "公里");
                tv_price3.setText(r.getString("price3") + "元/公里");
                tv_length4.setText(r.getString("length3") + "-" + r.getString("length4") + "公里");
                tv_price4.setText(r.getString("price4") + "元/公里");
                tv_length5.setText(r.getString("length4") + "公里以上");
                tv_price5.setText(r.getString("price5") + "元/公里");
            }
        }
    }

    /** ll_left and ll_right step through the vehicles, wrapping at both ends. */
    public void onClick(View v) {
        int n = DescUtil.car_names.length;
        if (v.getId() == R.id.ll_left) {
            // Adding n first keeps the value non-negative: from 0 with five vehicles, (0 + 5 - 1)
            // % 5 = 4, the last one.
            pos = (pos + n - 1) % n;
            show();
        } else if (v.getId() == R.id.ll_right) {
            pos = (pos + 1) % n;
            show();
        } else if (v.getId() == R.id.ll_jhbjguize) {
            WebAc.open(mActivity, "搬家规则", "rules_lhbj");
        }
    }
}
