package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.GVBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of icon and label, square in a grid of num columns across the screen.
 */
public class GVAdapter extends BaseAdapter {
    private final Context context;
    private final List<GVBean> list = new ArrayList<>();
    private int num = 1;

    public GVAdapter(Context context) {
        this.context = context;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void addData(List<GVBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<GVBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gv, parent, false);
        view.setMinimumHeight(context.getResources().getDisplayMetrics().widthPixels / num);
        ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(list.get(position).getImg());
        ((TextView) view.findViewById(R.id.tv_txt)).setText(list.get(position).getTxt());
        return view;
    }
}
