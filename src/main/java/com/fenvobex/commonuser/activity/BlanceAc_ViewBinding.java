/*
 * Binds BlanceAc's five view fields to the views with matching ids under a root view, and sends
 * clicks on tv_title02 and btn_ok to target.onClick; unbind undoes both. The single-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.MyRoundOvalImageView;
import com.fenvobex.commonuser.R;

public class BlanceAc_ViewBinding implements Unbinder {
  private BlanceAc target;

  /**
   * Kept only so unbind can detach the click listener; btnOkView does the same for btn_ok.
   */
  private View tvTitle02View;

  private View btnOkView;

  public BlanceAc_ViewBinding(BlanceAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlanceAc_ViewBinding(final BlanceAc target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of another type makes the binding throw, and the message
    // names the field.
    target.iv_yuebg = Utils.findRequiredViewAsType(source, R.id.iv_yuebg, "field 'iv_yuebg'", MyRoundOvalImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.reclv_history = Utils.findRequiredViewAsType(source, R.id.reclv_history, "field 'reclv_history'", RecyclerView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title02, "method 'onClick'");
    tvTitle02View = view;
    // The debouncing listener lets one click through and drops further quick taps, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlanceAc target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yuebg = null;
    target.tv_balance = null;
    target.tv_tixian = null;
    target.reclv_history = null;
    target.et_money = null;

    tvTitle02View.setOnClickListener(null);
    tvTitle02View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
