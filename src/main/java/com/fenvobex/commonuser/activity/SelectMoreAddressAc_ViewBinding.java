/*
 * Binds the multi-address screen's list, tip container and two buttons to the activity's fields.
 * Debounced click listeners on both buttons and on the title-bar action view forward to the
 * activity's onClick. The three clickable views are kept here so unbind can detach their listeners
 * after nulling the fields; unbind may run only once.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;

public class SelectMoreAddressAc_ViewBinding implements Unbinder {
  private SelectMoreAddressAc target;

  private View viewBtnOk;

  private View viewBtnOk2;

  private View viewTvTitle02;

  @UiThread
  public SelectMoreAddressAc_ViewBinding(SelectMoreAddressAc target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMoreAddressAc_ViewBinding(final SelectMoreAddressAc target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The view is found once, cast into the field, and kept in viewBtnOk so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second button follows the same pattern as the first, with its own slot for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok2, "field 'btn_ok2' and method 'onClick'");
    target.btn_ok2 = Utils.castView(view, R.id.btn_ok2, "field 'btn_ok2'", Button.class);
    viewBtnOk2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    // The title-bar view gets a listener only; no field of the activity is assigned here.
    view = Utils.findRequiredView(source, R.id.tv_title02, "method 'onClick'");
    viewTvTitle02 = view;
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
    SelectMoreAddressAc target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.btn_ok = null;
    target.btn_ok2 = null;
    target.ll_tip = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnOk2.setOnClickListener(null);
    viewBtnOk2 = null;
    // Clearing each listener drops the anonymous classes' references to the activity.
    viewTvTitle02.setOnClickListener(null);
    viewTvTitle02 = null;
  }
}
