package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonuser.R;

/**
 * Plain text rows.
 */
public class StringAdapter extends BaseLvAdapter<String> {

    /**
     * style is taken for the callers; this app has one row look for it.
     */
    public StringAdapter(Context context, int style) {
        super(context, R.layout.item_two_text);
    }

    @Override
    protected void bind(View view, String item, int position) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item);
    }
}
