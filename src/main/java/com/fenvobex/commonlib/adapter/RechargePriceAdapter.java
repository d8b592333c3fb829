package com.fenvobex.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.bean.RechargePriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge tiles: the amount and the gift of each tier, the checked one shown apart; a tap
 * reports its position. Texts that are not amounts ("其它金额", "无赠送") are shown as they are.
 */
public class RechargePriceAdapter extends RecyclerView.Adapter<RechargePriceAdapter.Holder> {
    private final Context context;
    private List<RechargePriceBean> list = new ArrayList<>();
    private MyOnClickListenr myonclick;

    public RechargePriceAdapter(Context context) {
        this.context = context;
    }

    public void setAnswerTagBeanList(List<RechargePriceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setMyonclick(MyOnClickListenr myonclick) {
        this.myonclick = myonclick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recharge_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RechargePriceBean bean = list.get(position);
        String price = bean.getRecharge_price();
        String gift = bean.getGift_price();
        holder.tv_price.setText(isAmount(price) ? price + "元" : price);
        holder.tv_gift.setText(isAmount(gift) ? "送" + gift + "元" : gift);
        holder.itemView.setBackgroundResource(bean.isIs_checked() ? R.drawable.tag_checked : R.drawable.tag_normal);
        holder.itemView.setOnClickListener(v -> {
            if (myonclick != null) {
                myonclick.MyOnClick(holder.getAdapterPosition());
            }
        });
    }

    private static boolean isAmount(String s) {
        return s != null && s.matches("[0-9.]+");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_price;
        final TextView tv_gift;

        Holder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            tv_gift = view.findViewById(R.id.tv_gift);
        }
    }
}
