/*
 * Builds its whole layout in code through text(): a vertical root holding the title, the content
 * and a horizontal row of two buttons. The click handlers read doOk, doCancel and leftDismiss at
 * click time, not when the dialog is built. Once a callback is set it replaces the default
 * dismiss.
 */
package com.fenvobex.commonlib.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a left (cancel) and a right (ok) button; the title is hidden unless asked for.
 * Each setter works before and after show().
 */
public class MyDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mBtnLeft;
    private final TextView mBtnRight;
    private DoOk doOk;
    private DoCancel doCancel;
    private boolean leftDismiss;

    public MyDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 20);
        mTvTitle = text(root, "提示");
        // Hidden by default, and setmIsTitleShow(true) shows it again.
        mTvTitle.setVisibility(View.GONE);
        mTvContent = text(root, "");
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        mBtnLeft = text(buttons, "取消");
        mBtnRight = text(buttons, "确定");
        mBtnLeft.setOnClickListener(v -> {
            // leftDismiss wins over doCancel. For example, with setcancelClick and
            // setmTvBtnLeftDismiss(true) both called, doCancel never runs and the button only
            // dismisses.
            if (doCancel != null && !leftDismiss) {
                doCancel.doCancel();
            } else {
                dismiss();
            }
        });
        // The right button has no switch like leftDismiss, so a set doOk always replaces the
        // dismiss.
        mBtnRight.setOnClickListener(v -> {
            if (doOk != null) {
                doOk.doOk();
            } else {
                dismiss();
            }
        });
        setContentView(root);
    }

    private TextView text(LinearLayout parent, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 20, 30, 20);
        // In the horizontal button row, a width of 0 with weight 1 gives each of the two buttons
        // half the row's width.
        parent.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setmTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setmIsTitleShow(boolean show) {
        mTvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setmContent(String content) {
        mTvContent.setText(content);
    }

    public void setmBtnLeftText(String text) {
        mBtnLeft.setText(text);
    }

    public void setmBtnRightText(String text) {
        mBtnRight.setText(text);
    }

    /**
     * With true the left button only closes the dialog.
     */
    public void setmTvBtnLeftDismiss(boolean leftDismiss) {
        this.leftDismiss = leftDismiss;
    }

    public void setokClick(DoOk doOk) {
        this.doOk = doOk;
    }

    public void setcancelClick(DoCancel doCancel) {
        this.doCancel = doCancel;
    }
}
