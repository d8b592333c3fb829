/*
 * Rotates a list of lines in a TextSwitcher. setData replaces the lines and shows the first, and a
 * self-reposting runnable moves the index on every 3 seconds while the view is attached. Attaching
 * schedules the runnable and detaching removes it, so no flips run off screen, and a list of one
 * line or none never flips.
 */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line at a time; every 3 seconds the next line flips up into place, the last one followed by
 * the first.
 */
public class FlipTextView extends TextSwitcher {
    private final List<String> lines = new ArrayList<>();
    private int index;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first line after the last; e.g. with 3 lines the index goes 1, 2, 0.
            index = (index + 1) % lines.size();
            setText(lines.get(index));
            postDelayed(this, 3000);
        }
    };

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher builds its two TextViews through this factory, one showing and one ready
        // for the next line.
        setFactory(() -> {
            TextView tv = new TextView(context);
            tv.setSingleLine();
            return tv;
        });
        // The new line enters from one view height below and the old one leaves upward, each over
        // 300 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(300);
        return a;
    }

    public void setData(List<String> data) {
        lines.clear();
        lines.addAll(data);
        index = 0;
        // Shown without animation; empty data shows an empty text.
        setCurrentText(lines.isEmpty() ? "" : lines.get(0));
        if (isAttachedToWindow()) {
            start();
        }
    }

    private void start() {
        // Removing first keeps a single pending flip when start is called again.
        removeCallbacks(flip);
        if (lines.size() > 1) {
            postDelayed(flip, 3000);
        }
    }

    /**
     * The text colour (a colour value, not a resource id).
     */
    public void setColorId(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
