/*
 * Connects a MyOrderFM's stateful container, order RecyclerView, refresh layout and tv_order text
 * to its fields, looking each up by id in the given root, and clears them on unbind.
 */
package com.fenvobex.commonuser.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFM_ViewBinding implements Unbinder {
  private MyOrderFM target;

  @UiThread
  public MyOrderFM_ViewBinding(MyOrderFM target, View source) {
    this.target = target;
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.mLlStateful, "field 'mLlStateful'", MultipleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_order is required like the others, so a layout without it fails at binding, not later.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and then nulls the field, so the clearing below still works and a
    // second call throws.
    MyOrderFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLlStateful = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_order = null;
  }
}
