package com.fenvobex.commonlib.mydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * A single-choice list that shows itself once given its items and writes the chosen one into the
 * TextView it was given.
 */
public class MyDialogList {
    private final Context context;
    private final TextView target;
    private String mTitle;

    public MyDialogList(Context context, TextView target) {
        this.context = context;
        this.target = target;
    }

    public void setmTitle(String title) {
        mTitle = title;
    }

    public void setmContents(List<String> contents) {
        new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setItems(contents.toArray(new String[0]), (dialog, which) -> target.setText(contents.get(which)))
                .show();
    }
}
