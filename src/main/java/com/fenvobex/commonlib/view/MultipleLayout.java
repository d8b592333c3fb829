/*
 * Switches a frame between its content children and one shared state text. Each show call with a
 * text hides every other child and shows the text; with null it hides the text and shows every
 * other child.
 */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the content and shows it, or in its place a text for the empty, no-login, no-network or
 * error state.
 */
public class MultipleLayout extends FrameLayout {
    private TextView stateView;

    public MultipleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showNoLogin() {
        show("未登录,请先登录");
    }

    public void showNoNetwork() {
        show("网络连接失败");
    }

    public void showError() {
        show("加载出错了");
    }

    private void show(String text) {
        // Created on first call and added as the last child, filling the frame.
        if (stateView == null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Visible when being the state view matches having a text; showEmpty hides the
            // content, and showContent hides the text.
            child.setVisibility((child == stateView) == (text != null) ? VISIBLE : GONE);
        }
        stateView.setText(text);
    }
}
