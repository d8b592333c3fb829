package com.fenvobex.commonlib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.base.ViewPagerWithTabAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home's pages, without titles; the pager tags each page's fragment, and resumes only the
 * current one, so a page loads when it is first shown.
 */
public class HomeFragmentAdapter extends ViewPagerWithTabAdapter {

    public HomeFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addList(List<BaseLazyFragmnet> list) {
        addData(new ArrayList<Fragment>(list), Collections.nCopies(list.size(), ""));
    }
}
