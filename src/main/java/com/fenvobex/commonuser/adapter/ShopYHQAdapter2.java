package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseRvAdapter;
import com.fenvobex.commonlib.bean.ShopYHQBean;
import com.fenvobex.commonuser.R;

/**
 * The user's shop red packets: the shop, and what each takes off from which order amount.
 */
public class ShopYHQAdapter2 extends BaseRvAdapter<ShopYHQBean> {

    /**
     * The shop and order amount of the screen that lists them are not needed to show the rows.
     */
    public ShopYHQAdapter2(Context context, String seller_name, String seller_id, float totalmoney) {
        super(context, R.layout.item_two_text);
    }

    @Override
    protected void bind(View view, ShopYHQBean item, int position) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getSeller_name());
        ((TextView) view.findViewById(R.id.tv_phone)).setText("满" + item.getFull() + "减" + item.getCut());
    }
}
