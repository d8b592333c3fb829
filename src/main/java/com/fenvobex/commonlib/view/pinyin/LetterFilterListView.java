/*
 * Lays out a list beside a column of 27 letter buttons, A to Z and "#", each taking an equal share
 * of the height. setAdapter hands the adapter to the list and also keeps it for jumpTo. jumpTo
 * scans the adapter's rows for the first whose sort letter equals the tapped letter and scrolls
 * the list there; a letter with no rows does nothing.
 */
package com.fenvobex.commonlib.view.pinyin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvobex.commonlib.R;

/**
 * A list of SortAdapter rows with a side bar of the letters A–Z and "#": tapping a letter
 * scrolls to the first row under it.
 */
public class LetterFilterListView extends LinearLayout {

    public interface OnFilterItemClickListener {
        void onItemClick(int position);
    }

    private final ListView listView;
    private SortAdapter adapter;

    public LetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // Width 0 with weight 1 lets the list take all the width the letter bar leaves.
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray()) {
            final String letter = String.valueOf(c);
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setTextColor(getResources().getColor(R.color.txt999));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(12, 0, 12, 0);
            tv.setOnClickListener(v -> jumpTo(letter));
            // Height 0 with weight 1 splits the bar's height equally among the letters.
            bar.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setAdapter(SortAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * The position handed on is that of the adapter's current list.
     */
    public void setOnItemClickListener(final OnFilterItemClickListener listener) {
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position));
    }

    private void jumpTo(String letter) {
        // A linear scan; checking adapter in the loop condition makes a tap before setAdapter do
        // nothing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (letter.equals(adapter.getList().get(i).getSortLetters())) {
                listView.setSelection(i);
                return;
            }
        }
    }
}
