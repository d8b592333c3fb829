package com.fenvobex.commonlib.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The loading popup of a screen (MyBaseActivity.pop); WebUtil dismisses it when a request ends.
 */
public class LoadingDialog extends Dialog {
    private final TextView tv_msg;

    public LoadingDialog(Context context) {
        super(context);
        tv_msg = new TextView(context);
        tv_msg.setPadding(60, 40, 60, 40);
        setContentView(tv_msg);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        show("加载中...");
    }

    public void show(String msg) {
        tv_msg.setText(msg);
        super.show();
    }
}
