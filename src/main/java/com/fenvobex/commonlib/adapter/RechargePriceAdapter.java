package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.RechargePriceBean;

import java.util.List;

/**
 * Recharge tiles: the amount and the gift of each tier, the checked one shown apart; a tap
 * reports its position. Texts that are not amounts ("其它金额", "无赠送") are shown as they are.
 */
public class RechargePriceAdapter extends BaseRvAdapter<RechargePriceBean> {
    private MyOnClickListenr myonclick;

    public RechargePriceAdapter(Context context) {
        super(context, R.layout.item_recharge_price);
    }

    public void setAnswerTagBeanList(List<RechargePriceBean> list) {
        clear();
        addData(list);
    }

    public void setMyonclick(MyOnClickListenr myonclick) {
        this.myonclick = myonclick;
    }

    @Override
    protected void bind(View view, RechargePriceBean bean, int position) {
        String price = bean.getRecharge_price();
        String gift = bean.getGift_price();
        ((TextView) view.findViewById(R.id.tv_price)).setText(isAmount(price) ? price + "元" : price);
        ((TextView) view.findViewById(R.id.tv_gift)).setText(isAmount(gift) ? "送" + gift + "元" : gift);
        view.setBackgroundResource(bean.isIs_checked() ? R.drawable.tag_checked : R.drawable.tag_normal);
        view.setOnClickListener(v -> {
            if (myonclick != null) {
                myonclick.MyOnClick(position);
            }
        });
    }

    private static boolean isAmount(String s) {
        return s != null && s.matches("[0-9.]+");
    }
}
