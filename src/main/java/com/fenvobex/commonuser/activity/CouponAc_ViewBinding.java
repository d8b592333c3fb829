/*
 * Binds CouponAc's view pager, tab layout and back icon from a view tree, and undoes this in
 * unbind. The one-argument constructor uses the activity's decor view as that tree. Clicks on the
 * back icon reach CouponAc.onClick through a debouncing listener.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvobex.commonuser.R;

public class CouponAc_ViewBinding implements Unbinder {
  private CouponAc target;

  private View view2131493007;

  @UiThread
  public CouponAc_ViewBinding(CouponAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponAc_ViewBinding(final CouponAc target, View source) {
    this.target = target;

    View view;
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131493007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAc target = this.target;
    // unbind works only once: the first call clears the target, its view fields and the back
    // icon's listener, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myviewpager = null;
    target.tablayout = null;

    view2131493007.setOnClickListener(null);
    view2131493007 = null;
  }
}
