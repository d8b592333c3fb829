/*
 * Shows GVBeans as tappable text tags in a RecyclerView. Each tag is a TextView built in code
 * rather than inflated, and bind sets its text, selected state and background from the bean and
 * passes taps to the listener. setAnswerTagBeanList replaces the whole list, so checking a
 * different tag means passing the list again.
 */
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

import java.util.List;

/**
 * Tags of a grid: each GVBean's txt, the checked one shown apart; a tap reports its position.
 */
public class SearchHistoryAdapter extends BaseRvAdapter<GVBean> {
    private MyOnClickListenr myonclick;
    private int num = 1;

    public SearchHistoryAdapter(Context context) {
        // Layout 0 is never inflated, because onCreateViewHolder below is overridden.
        super(context, 0);
    }

    /**
     * The most lines a tag's text takes.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setAnswerTagBeanList(List<GVBean> list) {
        clear();
        addData(list);
    }

    public void setMyonclick(MyOnClickListenr myonclick) {
        this.myonclick = myonclick;
    }

    /** Each tag is a plain centred text, no layout. */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels, not dp, so tags look tighter on denser screens.
        tv.setPadding(8, 16, 8, 16);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    @Override
    protected void bind(View view, GVBean bean, int position) {
        TextView tv = (TextView) view;
        // Longer text is cut after num lines, and the default of 1 keeps each tag to one line.
        tv.setMaxLines(num);
        tv.setText(bean.getTxt());
        tv.setSelected(bean.isIschecked());
        tv.setBackgroundResource(bean.isIschecked() ? R.drawable.tag_checked : R.drawable.tag_normal);
        // A new listener replaces the old one on each bind, so a recycled view reports its newest
        // position. With no listener set, a tap does nothing.
        tv.setOnClickListener(v -> {
            if (myonclick != null) {
                myonclick.MyOnClick(position);
            }
        });
    }
}
