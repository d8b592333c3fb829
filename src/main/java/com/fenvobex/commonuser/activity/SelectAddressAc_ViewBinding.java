/*
 * Binds the saved-address screen's list, tip container and add button to the activity's fields.
 * Debounced clicks on the button are routed to the activity's onClick, and unbind reverses both
 * steps once.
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

public class SelectAddressAc_ViewBinding implements Unbinder {
  private SelectAddressAc target;

  private View viewBtnOk;

  @UiThread
  public SelectAddressAc_ViewBinding(SelectAddressAc target) {
    // The search root is the window decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressAc_ViewBinding(final SelectAddressAc target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // One lookup serves both the field and the listener; viewBtnOk keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAc target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.btn_ok = null;
    target.ll_tip = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
