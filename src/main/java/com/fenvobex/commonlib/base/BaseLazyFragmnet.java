package com.fenvobex.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getLayout(), binds it, and runs onLoazyLoad once per created view, the
 * first time the page is resumed (a pager resumes only its current page). The views stay bound when
 * a pager lets the view go, so answers that come later find them.
 */
public abstract class BaseLazyFragmnet extends Fragment {
    public Activity mActivity;
    public Context mContext;
    public Intent intent;
    public String TAG = getClass().getSimpleName();
    private boolean isLoaded;

    public abstract int getLayout();

    protected abstract void onLoazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        isLoaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            onLoazyLoad();
        }
    }
}
