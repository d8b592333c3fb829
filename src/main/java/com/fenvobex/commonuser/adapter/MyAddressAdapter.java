package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonuser.R;

/**
 * The user's saved addresses: place, its address and house number, contact and phone.
 */
public class MyAddressAdapter extends BaseLvAdapter<MyAddressBean> {

    /**
     * mode: the app only uses 0, the plain list of saved addresses.
     */
    public MyAddressAdapter(Context context, int mode) {
        super(context, R.layout.item_address);
    }

    @Override
    protected void bind(View view, MyAddressBean item, int position) {
        show(view, item, item.getReceiver());
    }

    static void show(View view, MyAddressBean item, String name) {
        ((TextView) view.findViewById(R.id.tv_addr)).setText(item.getAddr());
        ((TextView) view.findViewById(R.id.tv_detail)).setText(text(item.getDetail()) + " " + text(item.getAddr_detail()));
        ((TextView) view.findViewById(R.id.tv_name)).setText(text(name) + "  " + text(item.getPhone()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
