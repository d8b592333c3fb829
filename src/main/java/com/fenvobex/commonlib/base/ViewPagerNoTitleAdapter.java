/*
 * Pager adapter over a fixed list of ready-made views. instantiateItem adds a page's view to the
 * pager and returns that same view as the page's key, and destroyItem removes it again.
 */
package com.fenvobex.commonlib.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages without titles: one page per given view.
 */
public class ViewPagerNoTitleAdapter extends PagerAdapter {
    /**
     * The caller's list is kept as is, not copied, so changing it later needs
     * notifyDataSetChanged.
     */
    private final List<View> pages;

    public ViewPagerNoTitleAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity is enough here because instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
