package com.fenvobex.commonlib.view.pinyin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonlib.bean.NameIdBean;

import java.util.List;

/**
 * The rows of the pinyin list: each name, under its letter where a new letter begins.
 */
public class SortAdapter extends BaseLvAdapter<NameIdBean> {

    public SortAdapter(Context context, List<NameIdBean> list) {
        super(context, R.layout.item_sort);
        addData(list);
    }

    /**
     * Shows the given list from now on.
     */
    public void updateListView(List<NameIdBean> list) {
        this.list.clear();
        addData(list);
    }

    @Override
    protected void bind(View view, NameIdBean item, int position) {
        TextView tv_letter = view.findViewById(R.id.tv_letter);
        tv_letter.setText(item.getSortLetters());
        boolean first = position == 0 || !item.getSortLetters().equals(list.get(position - 1).getSortLetters());
        tv_letter.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
    }
}
