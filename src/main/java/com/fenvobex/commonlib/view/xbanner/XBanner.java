/*
 * Shows one centre-cropped rounded image page for a list of models. The caller sets the models;
 * loadImage then stores the adapter, shows item 0 and starts a runnable that moves on to the next
 * item every 3 seconds. The adapter fills the page each time an item becomes current. Turning runs
 * only with an adapter, more than one model and the view attached, and detaching cancels it.
 */
package com.fenvobex.commonlib.view.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvobex.commonlib.view.MyRoundOvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner carousel: one rounded image page, the next item every 3 seconds while shown. The
 * adapter's loadBanner fills the page as each item becomes current; a tap reports the current item.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final MyRoundOvalImageView page;
    private List<?> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to item 0 after the last; with 3 models the items go 0, 1, 2, 0.
            show((current + 1) % models.size());
            postDelayed(this, 3000);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new MyRoundOvalImageView(context, null);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<?> models) {
        this.models = models;
    }

    /**
     * Shows the first item and starts the turns.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        show(0);
        start();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Reads current at tap time, so the listener gets the item showing then.
        setOnClickListener(v -> listener.onItemClick(this, models.get(current), page, current));
    }

    private void show(int position) {
        current = position;
        // Clearing first keeps the previous item's image from showing while the adapter loads the
        // new one.
        page.setImageDrawable(null);
        adapter.loadBanner(this, models.get(position), page, position);
    }

    private void start() {
        removeCallbacks(next);
        // Checks attachment so nothing is posted before the view is attached; onAttachedToWindow
        // calls start again.
        if (adapter != null && models.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
