/*
 * Shared RecyclerView adapter: a subclass gives one row layout and fills rows in bind, while this
 * class owns the item list and creates the holders. Pages are appended through addData until clear
 * empties the list, and both redraw every row, not only the new ones.
 */
package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that is appended to page by page: each row inflates the
 * given layout and bind fills it.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvAdapter.Holder> {
    protected final Context context;
    protected final List<T> list = new ArrayList<>();
    private final int layout;

    public BaseRvAdapter(Context context, int layout) {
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
     * This returns the live list, not a copy, so edits made through it need a notify call before
     * they show.
     */
    public List<T> getList() {
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position passed in is the one at bind time, so a listener that captures it keeps
        // that value until the row is bound again.
        bind(holder.itemView, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder adds nothing to ViewHolder. It is static, so it holds no reference to the
     * adapter.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
