/*
 * Fills a ListView with district names, one per row, using the two-text row layout with only its
 * first text set.
 */
package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.bean.DistrictBean;

/**
 * A city's districts, by name.
 */
public class DistrictAdapter extends BaseLvAdapter<DistrictBean> {

    public DistrictAdapter(Context context) {
        super(context, R.layout.item_two_text);
    }

    /**
     * Only district_name is bound; the row's tv_phone keeps whatever the layout gives it.
     */
    @Override
    protected void bind(View view, DistrictBean item, int position) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getDistrict_name());
    }
}
