/*
 * Fills item_gv cells from GVBeans with the bean's icon and label, giving each cell a minimum
 * height of the screen width divided by num, so cells stay about square when the grid has num
 * columns.
 */
package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.GVBean;

/**
 * Grid cells of icon and label, square in a grid of num columns across the screen.
 */
public class GVAdapter extends BaseLvAdapter<GVBean> {
    private int num = 1;

    public GVAdapter(Context context) {
        super(context, R.layout.item_gv);
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    protected void bind(View view, GVBean item, int position) {
        // A 1080-pixel-wide screen with num 4 gives 270. num defaults to 1, and a num of 0 throws
        // on the integer division.
        view.setMinimumHeight(context.getResources().getDisplayMetrics().widthPixels / num);
        ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(item.getImg());
        ((TextView) view.findViewById(R.id.tv_txt)).setText(item.getTxt());
    }
}
