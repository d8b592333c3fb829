package com.fenvobex.commonlib.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog showing the given view, widthRatio of the screen's width wide.
 */
public class MyCustomDialog extends Dialog {

    public MyCustomDialog(Context context, View content, float widthRatio) {
        super(context);
        setContentView(content);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
