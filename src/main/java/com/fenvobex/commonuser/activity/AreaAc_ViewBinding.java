/*
 * Butter Knife binding for AreaAc. The constructor finds the required ListView under a root view,
 * the window's decor view by default, and stores it in lv_area. unbind clears that field and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;

/**
 * Binds lv_area of AreaAc (its @BindView keeps the old number 2402, which is R.id.lv_area).
 */
public class AreaAc_ViewBinding implements Unbinder {
  private AreaAc target;

  @UiThread
  public AreaAc_ViewBinding(AreaAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaAc_ViewBinding(AreaAc target, View source) {
    this.target = target;
    target.lv_area = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'lv_area'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_area = null;
  }
}
