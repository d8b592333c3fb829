/*
 * Binds PingJiaAllAc's back button, tab layout and view pager into the activity's fields, taken
 * from the given view or from the activity's decor view, and clears them again on unbind.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;
import com.google.android.material.tabs.TabLayout;

public class PingJiaAllAc_ViewBinding implements Unbinder {
  private PingJiaAllAc target;

  @UiThread
  public PingJiaAllAc_ViewBinding(PingJiaAllAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaAllAc_ViewBinding(PingJiaAllAc target, View source) {
    this.target = target;
    // Each view is found by id and cast to the given class; the quoted text names the field in the
    // error raised when the view is missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaAllAc target = this.target;
    // unbind works once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tablayout = null;
    target.myviewpager = null;
  }
}
