/*
 * Wires the BanForMeAc screen's views into the activity's fields and routes taps on six of them to
 * the activity's single onClick. The constructor must run after the activity's content view
 * exists, because every lookup is required and fails on a missing id. Three of the click targets
 * also become fields, and three are only click targets. The binding holds the activity until
 * unbind, which clears the activity fields first and then detaches the six listeners, and which
 * may run once only.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;

public class BanForMeAc_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BanForMeAc target;

  /**
   * The view fields each keep one view that received a click listener, so unbind can still reach
   * it after the activity's own fields are nulled.
   */
  private View view7f080129;

  private View view7f080219;

  private View view7f08017f;

  private View view7f080214;

  private View view7f080212;

  private View view7f0801b3;

  public BanForMeAc_ViewBinding(BanForMeAc target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BanForMeAc_ViewBinding(final BanForMeAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the stated class. Its message names the field. Binding stops at the first
    // failure, leaving earlier fields assigned.
    target.reclv_history = Utils.findRequiredViewAsType(source, R.id.reclv_history, "field 'reclv_history'", RecyclerView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_end_addr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tv_end_addr'", TextView.class);
    target.tv_consignee_name = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tv_consignee_name'", TextView.class);
    target.tv_send_finish_key_phones = Utils.findRequiredViewAsType(source, R.id.tv_send_finish_key_phones, "field 'tv_send_finish_key_phones'", TextView.class);
    target.ll_leftprice = Utils.findRequiredViewAsType(source, R.id.ll_leftprice, "field 'll_leftprice'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_pickup_time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_pickup_time'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped, cast for the
    // field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view7f080129 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once. Each listener passes the tapped view on,
    // so onClick must tell its six sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tv_cut' and method 'onClick'");
    target.tv_cut = Utils.castView(view, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paotuifei, "field 'll_paotuifei' and method 'onClick'");
    target.ll_paotuifei = Utils.castView(view, R.id.ll_paotuifei, "field 'll_paotuifei'", LinearLayout.class);
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_paotuifei = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei, "field 'tv_paotuifei'", TextView.class);
    target.tv_paotuinear = Utils.findRequiredViewAsType(source, R.id.tv_paotuinear, "field 'tv_paotuinear'", TextView.class);
    // This view and the two after it are click targets only. No activity field is set for them, so
    // the view field is the binding's only reference.
    view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onClick'");
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_defalut, "method 'onClick'");
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qutime, "method 'onClick'");
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanForMeAc target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips even if a later step throws.
    this.target = null;

    target.reclv_history = null;
    target.et_mark = null;
    target.tv_min = null;
    target.tv_end_addr = null;
    target.tv_consignee_name = null;
    target.tv_send_finish_key_phones = null;
    target.ll_leftprice = null;
    target.et_price = null;
    target.tv_pickup_time = null;
    target.tv_totalprice = null;
    target.tv_pay = null;
    target.tv_cut = null;
    target.ll_paotuifei = null;
    target.tv_paotuifei = null;
    target.tv_paotuinear = null;

    // Removing each listener drops the activity reference that the anonymous listener holds
    // through the view.
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
  }
}
