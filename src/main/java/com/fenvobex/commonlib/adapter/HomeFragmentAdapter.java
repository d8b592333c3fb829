package com.fenvobex.commonlib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvobex.commonlib.base.BaseLazyFragmnet;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's pages; the pager tags each page's fragment, and resumes only the current one, so a
 * page loads when it is first shown.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseLazyFragmnet> fragments = new ArrayList<>();

    public HomeFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addList(List<BaseLazyFragmnet> list) {
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
