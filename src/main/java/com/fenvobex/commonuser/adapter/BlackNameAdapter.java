/*
 * Binds each blacklisted rider into the shared two-text row, with the nickname in tv_name and the
 * phone in tv_phone.
 */
package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseRvAdapter;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.bean.BlackNameBean;

/**
 * The riders on the user's blacklist: name and phone.
 */
public class BlackNameAdapter extends BaseRvAdapter<BlackNameBean> {

    /**
     * Rows inflate item_two_text, which must hold tv_name and tv_phone for bind.
     */
    public BlackNameAdapter(Context context) {
        super(context, R.layout.item_two_text);
    }

    @Override
    protected void bind(View view, BlackNameBean item, int position) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) view.findViewById(R.id.tv_phone)).setText(item.getPhone());
    }
}
