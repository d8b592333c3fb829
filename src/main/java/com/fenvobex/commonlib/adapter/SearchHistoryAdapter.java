package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.GVBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a grid: each GVBean's txt, the checked one shown apart; a tap reports its position.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.Holder> {
    private final Context context;
    private List<GVBean> list = new ArrayList<>();
    private MyOnClickListenr myonclick;
    private int num = 1;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The most lines a tag's text takes.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setAnswerTagBeanList(List<GVBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setMyonclick(MyOnClickListenr myonclick) {
        this.myonclick = myonclick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(8, 16, 8, 16);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GVBean bean = list.get(position);
        holder.tv.setMaxLines(num);
        holder.tv.setText(bean.getTxt());
        holder.tv.setSelected(bean.isIschecked());
        holder.tv.setBackgroundResource(bean.isIschecked() ? R.drawable.tag_checked : R.drawable.tag_normal);
        holder.tv.setOnClickListener(v -> {
            if (myonclick != null) {
                myonclick.MyOnClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv;

        Holder(View view) {
            super(view);
            tv = (TextView) view;
        }
    }
}
