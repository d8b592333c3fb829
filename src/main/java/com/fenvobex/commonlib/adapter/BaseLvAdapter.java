/*
 * Shared ListView adapter: a subclass gives one row layout and fills rows in bind, while this
 * class owns the item list, inflates new rows and reuses recycled ones. The list only grows
 * through addData until clear empties it, and both tell the ListView to redraw.
 */
package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list that is appended to: each row inflates the given layout and bind
 * fills it.
 */
public abstract class BaseLvAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> list = new ArrayList<>();
    private final int layout;

    public BaseLvAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    protected abstract void bind(View view, T item, int position);

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, not a copy, so changes made through it only show after
     * notifyDataSetChanged.
     */
    public ArrayList<T> getList() {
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
        // The position doubles as the id, so ids do not stay with an item after clear or
        // reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds what bind set for another item, so bind must set every view
        // it touches, not only the ones that differ.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bind(view, list.get(position), position);
        return view;
    }
}
