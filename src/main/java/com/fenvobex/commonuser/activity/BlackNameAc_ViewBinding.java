/*
 * Butter Knife binding for BlackNameAc. It finds the stateful container, the refresh layout and
 * the recycler view under a root view and assigns them to the activity's fields; the one-argument
 * constructor uses the window's decor view as that root. findRequiredViewAsType throws when a
 * required view is missing. unbind nulls the three fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackNameAc_ViewBinding implements Unbinder {
  private BlackNameAc target;

  @UiThread
  public BlackNameAc_ViewBinding(BlackNameAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackNameAc_ViewBinding(BlackNameAc target, View source) {
    this.target = target;
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.mLlStateful, "field 'mLlStateful'", MultipleLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackNameAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
