/*
 * Binds the order-entry screen of an activity: text fields, input fields, layouts, a switch view
 * and a checkbox. It also sends clicks from fifteen views to the activity's one onClick method.
 * The constructor finds each view under one root by resource id. It writes twenty-three of them
 * into the activity's fields and keeps the fifteen clickable ones in its own fields. Six views are
 * both a field and a click source, and the same view object serves both roles. unbind reverses the
 * binding once. It nulls every activity field it set and then removes every click listener.
 */
package com.fenvobex.commonuser.lhbj;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.SwitchView;
import com.fenvobex.commonuser.R;

public class LahuoBanJiaAc_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and the null value marks the bindings as gone.
   */
  private LahuoBanJiaAc target;

  /**
   * These fifteen views hold the click targets, kept only so unbind can detach their listeners
   * even when the activity has no field for the view.
   */
  private View viewTvCar;

  private View viewTvStartStorey;

  private View viewTvEndStorey;

  private View viewTvStartAddr;

  private View viewTvEndAddr;

  private View viewLlLeftprice;

  private View viewIvBack;

  private View viewLlQutime;

  private View viewTvStartDefalut;

  private View viewTvEndDefalut;

  private View viewLlRemark;

  private View viewLlWenhao;

  private View viewLlBigObject;

  private View viewTvPay;

  private View viewLlXieyi;

  public LahuoBanJiaAc_ViewBinding(LahuoBanJiaAc target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LahuoBanJiaAc_ViewBinding(final LahuoBanJiaAc target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast. The object
    // stored in the field is therefore the same one that gets the listener. The lookup throws if
    // the id is absent, and the cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
    viewTvCar = view;
    // Clicks are debounced: a click arriving before the previous one has been handled is dropped.
    // This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same onClick, so the activity must branch on the
        // clicked view's id.
        target.onClick(v);
      }
    });
    // A field-only view is looked up and type-checked in one call. A missing id or a wrong class
    // throws, and the quoted text names the field in the error.
    target.tv_pickup_time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_pickup_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // This switch view comes from the project's shared view library; like any other bound type, it
    // must match the class of the view in the layout, or binding fails.
    target.sv_need_freight = Utils.findRequiredViewAsType(source, R.id.sv_need_freight, "field 'sv_need_freight'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_storey, "field 'tv_start_storey' and method 'onClick'");
    target.tv_start_storey = Utils.castView(view, R.id.tv_start_storey, "field 'tv_start_storey'", TextView.class);
    viewTvStartStorey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_storey, "field 'tv_end_storey' and method 'onClick'");
    target.tv_end_storey = Utils.castView(view, R.id.tv_end_storey, "field 'tv_end_storey'", TextView.class);
    viewTvEndStorey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_start_address = Utils.findRequiredViewAsType(source, R.id.ll_start_address, "field 'll_start_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_addr, "field 'tv_start_addr' and method 'onClick'");
    target.tv_start_addr = Utils.castView(view, R.id.tv_start_addr, "field 'tv_start_addr'", TextView.class);
    viewTvStartAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_send_start_phones = Utils.findRequiredViewAsType(source, R.id.tv_send_start_phones, "field 'tv_send_start_phones'", TextView.class);
    target.ll_end_address = Utils.findRequiredViewAsType(source, R.id.ll_end_address, "field 'll_end_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_addr, "field 'tv_end_addr' and method 'onClick'");
    target.tv_end_addr = Utils.castView(view, R.id.tv_end_addr, "field 'tv_end_addr'", TextView.class);
    viewTvEndAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_consignee_name = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tv_consignee_name'", TextView.class);
    target.tv_send_finish_key_phones = Utils.findRequiredViewAsType(source, R.id.tv_send_finish_key_phones, "field 'tv_send_finish_key_phones'", TextView.class);
    target.tv_big_object = Utils.findRequiredViewAsType(source, R.id.tv_big_object, "field 'tv_big_object'", TextView.class);
    // The declared class here is TextView, so a layout view of that class or any subclass passes
    // the type check.
    target.et_sender_name = Utils.findRequiredViewAsType(source, R.id.et_sender_name, "field 'et_sender_name'", TextView.class);
    target.et_send_start_phones = Utils.findRequiredViewAsType(source, R.id.et_send_start_phones, "field 'et_send_start_phones'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_cut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leftprice, "field 'll_leftprice' and method 'onClick'");
    target.ll_leftprice = Utils.castView(view, R.id.ll_leftprice, "field 'll_leftprice'", TextView.class);
    viewLlLeftprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_payoffline = Utils.findRequiredViewAsType(source, R.id.ll_payoffline, "field 'll_payoffline'", LinearLayout.class);
    target.cb_payoffline = Utils.findRequiredViewAsType(source, R.id.cb_payoffline, "field 'cb_payoffline'", CheckBox.class);
    // This view and the eight that follow are only click sources; they get no field in the
    // activity, only an entry in this class.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qutime, "method 'onClick'");
    viewLlQutime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_defalut, "method 'onClick'");
    viewTvStartDefalut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_defalut, "method 'onClick'");
    viewTvEndDefalut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenhao, "method 'onClick'");
    viewLlWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_object, "method 'onClick'");
    viewLlBigObject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order of these registrations does not matter. Each view gets its own listener instance,
    // and every listener calls the same method.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    viewLlXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared straight away. A second call then fails
    // at the null check below.
    LahuoBanJiaAc target = this.target;
    // This throws if unbind runs twice or after the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields assigned in the constructor are nulled, so stale references to the
    // old view tree are not used after unbind.
    target.tv_car = null;
    target.tv_pickup_time = null;
    target.tv_remark = null;
    target.sv_need_freight = null;
    target.tv_start_storey = null;
    target.tv_end_storey = null;
    target.ll_start_address = null;
    target.tv_start_addr = null;
    target.tv_sender_name = null;
    target.tv_send_start_phones = null;
    target.ll_end_address = null;
    target.tv_end_addr = null;
    target.tv_consignee_name = null;
    target.tv_send_finish_key_phones = null;
    target.tv_big_object = null;
    target.et_sender_name = null;
    target.et_send_start_phones = null;
    target.et_remark = null;
    target.tv_totalprice = null;
    target.tv_cut = null;
    target.ll_leftprice = null;
    target.ll_payoffline = null;
    target.cb_payoffline = null;

    // Each listener is an anonymous class holding the activity. Removing all fifteen keeps a view
    // that outlives the screen from holding the activity in memory.
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
    viewTvStartStorey.setOnClickListener(null);
    viewTvStartStorey = null;
    viewTvEndStorey.setOnClickListener(null);
    viewTvEndStorey = null;
    viewTvStartAddr.setOnClickListener(null);
    viewTvStartAddr = null;
    viewTvEndAddr.setOnClickListener(null);
    viewTvEndAddr = null;
    viewLlLeftprice.setOnClickListener(null);
    viewLlLeftprice = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlQutime.setOnClickListener(null);
    viewLlQutime = null;
    viewTvStartDefalut.setOnClickListener(null);
    viewTvStartDefalut = null;
    viewTvEndDefalut.setOnClickListener(null);
    viewTvEndDefalut = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
    viewLlWenhao.setOnClickListener(null);
    viewLlWenhao = null;
    viewLlBigObject.setOnClickListener(null);
    viewLlBigObject = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlXieyi.setOnClickListener(null);
    viewLlXieyi = null;
  }
}
