package com.fenvobex.commonlib.view.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.NameIdBean;

import java.util.List;

/**
 * The rows of the pinyin list: each name, under its letter where a new letter begins.
 */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    private List<NameIdBean> list;

    public SortAdapter(Context context, List<NameIdBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows the given list from now on.
     */
    public void updateListView(List<NameIdBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NameIdBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        NameIdBean item = list.get(position);
        TextView tv_letter = view.findViewById(R.id.tv_letter);
        tv_letter.setText(item.getSortLetters());
        boolean first = position == 0 || !item.getSortLetters().equals(list.get(position - 1).getSortLetters());
        tv_letter.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
        return view;
    }
}
