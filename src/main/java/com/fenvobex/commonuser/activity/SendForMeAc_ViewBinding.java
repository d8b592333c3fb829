/*
 * Connects the views of an activity's layout to fields on a SendForMeAc instance and routes their
 * clicks to its onClick method, then undoes both links on request. The constructor looks up each
 * view id under a root view, checks its type, stores it on the target, and attaches a debouncing
 * click listener where a click handler is wanted. Views that only receive clicks are kept in this
 * object's own fields, so unbind can find them later. The required order is: construct after the
 * layout is in place, use the activity, then call unbind exactly once.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.fenvobex.commonuser.R;

/**
 * Holds the bound activity plus a private reference to every view that got a click listener, so
 * the listeners can be removed later even when the activity itself has no field for that view.
 */
public class SendForMeAc_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and the null value is how a
   * repeated unbind is detected.
   */
  private SendForMeAc target;

  /**
   * These view fields exist only so unbind can call setOnClickListener(null) on them; each is
   * assigned once in the constructor and cleared in unbind.
   */
  private View tvTitleView;
  private View tvTitle02View;
  private View ivBack3View;
  private View llPaotuifeiView;
  private View llLeftpriceView;
  private View tvPayView;
  private View llStartAddressView;
  private View llEndAddressView;
  private View llMoreendView;
  private View ivPicView;
  private View tvCutView;
  private View llGetStartAddressView;
  private View llGetEndAddressView;
  private View tvStartDefalutView;
  private View tvEndDefalutView;
  private View tvSanluncheView;
  private View tvXmiaobaoView;
  private View tvZmiaobaoView;
  private View tvXhuocheView;
  private View tvZhuocheView;
  private View ivBackView;
  private View llGoodsinfoView;
  private View tvGetStartDefalutView;
  private View tvGetEndDefalutView;
  private View llRemarkView;
  private View llXieyiView;
  private View llQutimeView;
  private View llLeftView;
  private View llRightView;
  private View tvSelectOkView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; if not, the lookups below find nothing and the first required view throws.
   */
  public SendForMeAc_ViewBinding(SendForMeAc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id is searched; the target is declared final
   * because each anonymous listener below captures it.
   */
  public SendForMeAc_ViewBinding(final SendForMeAc target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the quoted description names the field and method so the error shows what the binding
    // expected.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field description if the
    // layout holds a different, incompatible type, so a layout edit that changes an element's
    // class breaks binding here rather than at first use.
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // Each listener in this constructor forwards to the same target.onClick, so onClick has to
    // tell views apart by v.getId(). The library's debouncing listener uses one shared enabled
    // flag that is re-enabled on a later main-thread pass, so a second click on any bound view
    // before that pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title02, "field 'tv_title02' and method 'onClick'");
    target.tv_title02 = Utils.castView(view, R.id.tv_title02, "field 'tv_title02'", TextView.class);
    tvTitle02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType is find plus cast in one call; it is used for views that get a field
    // but no click listener, which is why no local view field is stored for them.
    target.ll_tabtitle = Utils.findRequiredViewAsType(source, R.id.ll_tabtitle, "field 'll_tabtitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back3, "field 'iv_back3' and method 'onClick'");
    target.iv_back3 = Utils.castView(view, R.id.iv_back3, "field 'iv_back3'", ImageView.class);
    ivBack3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, plain field bindings and clickable bindings alternate in layout order; the
    // order affects only which missing id is reported first.
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // Same three-step pattern as above: find the view, cast and store it on the target, keep it
    // locally, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_paotuifei, "field 'll_paotuifei' and method 'onClick'");
    target.ll_paotuifei = Utils.castView(view, R.id.ll_paotuifei, "field 'll_paotuifei'", LinearLayout.class);
    llPaotuifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_paotuifei = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei, "field 'tv_paotuifei'", TextView.class);
    target.tv_paotuinear = Utils.findRequiredViewAsType(source, R.id.tv_paotuinear, "field 'tv_paotuinear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leftprice, "field 'll_leftprice' and method 'onClick'");
    // The view at this id is cast to TextView, so the layout must declare a TextView or subclass
    // there; a LinearLayout at this id would make castView throw.
    target.ll_leftprice = Utils.castView(view, R.id.ll_leftprice, "field 'll_leftprice'", TextView.class);
    llLeftpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The offline-payment row and its CheckBox are bound as plain fields; no listener is attached
    // here, so any change handling on the CheckBox must be set up by the activity itself.
    target.ll_payoffline = Utils.findRequiredViewAsType(source, R.id.ll_payoffline, "field 'll_payoffline'", LinearLayout.class);
    target.cb_payoffline = Utils.findRequiredViewAsType(source, R.id.cb_payoffline, "field 'cb_payoffline'", CheckBox.class);
    // The field name differs from the id: R.id.map is stored in mapView, and the error description
    // uses the field name, not the id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    // Start-address and end-address rows are clickable; the text views inside them are stored
    // separately so the activity can fill them without touching the row listener.
    view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'll_start_address' and method 'onClick'");
    target.ll_start_address = Utils.castView(view, R.id.ll_start_address, "field 'll_start_address'", LinearLayout.class);
    llStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_addr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tv_start_addr'", TextView.class);
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_send_start_phones = Utils.findRequiredViewAsType(source, R.id.tv_send_start_phones, "field 'tv_send_start_phones'", TextView.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'll_end_address' and method 'onClick'");
    target.ll_end_address = Utils.castView(view, R.id.ll_end_address, "field 'll_end_address'", LinearLayout.class);
    llEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_end_addr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tv_end_addr'", TextView.class);
    target.tv_consignee_name = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tv_consignee_name'", TextView.class);
    target.tv_send_finish_key_phones = Utils.findRequiredViewAsType(source, R.id.tv_send_finish_key_phones, "field 'tv_send_finish_key_phones'", TextView.class);
    // Clicking this row also goes through target.onClick; tv_moreend below is a separate plain
    // field inside it.
    view = Utils.findRequiredView(source, R.id.ll_moreend, "field 'll_moreend' and method 'onClick'");
    target.ll_moreend = Utils.castView(view, R.id.ll_moreend, "field 'll_moreend'", LinearLayout.class);
    llMoreendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_moreend = Utils.findRequiredViewAsType(source, R.id.tv_moreend, "field 'tv_moreend'", TextView.class);
    target.ll_fujian = Utils.findRequiredViewAsType(source, R.id.ll_fujian, "field 'll_fujian'", LinearLayout.class);
    // The ImageView is both stored and made clickable, so the activity can update its image and
    // react to taps through the same field.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_goodsinfo = Utils.findRequiredViewAsType(source, R.id.tv_goodsinfo, "field 'tv_goodsinfo'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    // Like every other clickable view, tv_cut is distinguished inside onClick only by its id, so
    // giving two clickable views the same id would make them indistinguishable.
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tv_cut' and method 'onClick'");
    target.tv_cut = Utils.castView(view, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    tvCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain display fields with no listeners; they are cleared in unbind together with the other
    // target fields.
    target.tv_pickup_time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_pickup_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.ll_bg1 = Utils.findRequiredViewAsType(source, R.id.ll_bg1, "field 'll_bg1'", LinearLayout.class);
    target.ll_bg5 = Utils.findRequiredViewAsType(source, R.id.ll_bg5, "field 'll_bg5'", LinearLayout.class);
    target.ll_get = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'll_get'", LinearLayout.class);
    // A second set of start and end rows under ll_get mirrors the ll_send set with the same
    // structure but distinct ids and fields.
    view = Utils.findRequiredView(source, R.id.ll_get_start_address, "field 'll_get_start_address' and method 'onClick'");
    target.ll_get_start_address = Utils.castView(view, R.id.ll_get_start_address, "field 'll_get_start_address'", LinearLayout.class);
    llGetStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_get_start_addr = Utils.findRequiredViewAsType(source, R.id.tv_get_start_addr, "field 'tv_get_start_addr'", TextView.class);
    target.tv_get_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_get_sender_name, "field 'tv_get_sender_name'", TextView.class);
    target.tv_get_send_start_phones = Utils.findRequiredViewAsType(source, R.id.tv_get_send_start_phones, "field 'tv_get_send_start_phones'", TextView.class);
    target.ll_get_end = Utils.findRequiredViewAsType(source, R.id.ll_get_end, "field 'll_get_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_get_end_address, "field 'll_get_end_address' and method 'onClick'");
    target.ll_get_end_address = Utils.castView(view, R.id.ll_get_end_address, "field 'll_get_end_address'", LinearLayout.class);
    llGetEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_get_end_addr = Utils.findRequiredViewAsType(source, R.id.tv_get_end_addr, "field 'tv_get_end_addr'", TextView.class);
    target.tv_get_consignee_name = Utils.findRequiredViewAsType(source, R.id.tv_get_consignee_name, "field 'tv_get_consignee_name'", TextView.class);
    target.tv_get_send_finish_key_phones = Utils.findRequiredViewAsType(source, R.id.tv_get_send_finish_key_phones, "field 'tv_get_send_finish_key_phones'", TextView.class);
    // Bound as ScrollView; the cast fails if the layout element at this id is a different scroll
    // container type.
    target.sc_address = Utils.findRequiredViewAsType(source, R.id.sc_address, "field 'sc_address'", ScrollView.class);
    // Both default-selection views are clickable and stored; their ll_get counterparts further
    // down get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.tv_start_defalut, "field 'tv_start_defalut' and method 'onClick'");
    target.tv_start_defalut = Utils.castView(view, R.id.tv_start_defalut, "field 'tv_start_defalut'", TextView.class);
    tvStartDefalutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_defalut, "field 'tv_end_defalut' and method 'onClick'");
    target.tv_end_defalut = Utils.castView(view, R.id.tv_end_defalut, "field 'tv_end_defalut'", TextView.class);
    tvEndDefalutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_lhbj = Utils.findRequiredViewAsType(source, R.id.ll_lhbj, "field 'll_lhbj'", LinearLayout.class);
    // Five clickable option views follow, each stored on the target and wired to onClick; onClick
    // must branch on each of their ids to handle them separately.
    view = Utils.findRequiredView(source, R.id.tv_sanlunche, "field 'tv_sanlunche' and method 'onClick'");
    target.tv_sanlunche = Utils.castView(view, R.id.tv_sanlunche, "field 'tv_sanlunche'", TextView.class);
    tvSanluncheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmiaobao, "field 'tv_xmiaobao' and method 'onClick'");
    target.tv_xmiaobao = Utils.castView(view, R.id.tv_xmiaobao, "field 'tv_xmiaobao'", TextView.class);
    tvXmiaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zmiaobao, "field 'tv_zmiaobao' and method 'onClick'");
    target.tv_zmiaobao = Utils.castView(view, R.id.tv_zmiaobao, "field 'tv_zmiaobao'", TextView.class);
    tvZmiaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xhuoche, "field 'tv_xhuoche' and method 'onClick'");
    target.tv_xhuoche = Utils.castView(view, R.id.tv_xhuoche, "field 'tv_xhuoche'", TextView.class);
    tvXhuocheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuoche, "field 'tv_zhuoche' and method 'onClick'");
    target.tv_zhuoche = Utils.castView(view, R.id.tv_zhuoche, "field 'tv_zhuoche'", TextView.class);
    tvZhuocheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tv_zhongliang'", TextView.class);
    target.tv_ckg = Utils.findRequiredViewAsType(source, R.id.tv_ckg, "field 'tv_ckg'", TextView.class);
    target.tv_tiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tv_tiji'", TextView.class);
    // Bound as the androidx ViewPager class, so the layout must use that class and not another
    // pager type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // From here, views are bound for clicks only: the description names just the method, nothing
    // is stored on the target, and the local field is the only reference kept, so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only pattern; the activity has no field for this view and can reach it only
    // through v in onClick.
    view = Utils.findRequiredView(source, R.id.ll_goodsinfo, "method 'onClick'");
    llGoodsinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_start_defalut, "method 'onClick'");
    tvGetStartDefalutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only counterpart of tv_end_defalut for the ll_get address set.
    view = Utils.findRequiredView(source, R.id.tv_get_end_defalut, "method 'onClick'");
    tvGetEndDefalutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only; onClick receives this view and must match R.id.ll_qutime to respond.
    view = Utils.findRequiredView(source, R.id.ll_qutime, "method 'onClick'");
    llQutimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last listener attached; if any earlier required view was missing, the constructor has
    // already thrown, leaving the target partly bound and no binding object returned to call
    // unbind on.
    view = Utils.findRequiredView(source, R.id.tv_select_ok, "method 'onClick'");
    tvSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every reference this binding created, first on the target and then on the click views;
   * calling it a second time throws.
   */
  @Override
  public void unbind() {
    SendForMeAc target = this.target;
    // A second call finds target already null and throws, which is the only guard against double
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so even if a later step
    // throws, the binding is already marked as cleared.
    this.target = null;

    // Nulling the activity's view fields stops it from holding views that no longer belong to a
    // live window; activity code that reads these fields after unbind will get
    // NullPointerException.
    target.tv_title = null;
    target.tv_title02 = null;
    target.ll_tabtitle = null;
    target.iv_back3 = null;
    target.iv_center = null;
    target.tv_order_tip = null;
    target.tablayout = null;
    target.ll_paotuifei = null;
    target.tv_paotuifei = null;
    target.tv_paotuinear = null;
    target.ll_leftprice = null;
    target.tv_pay = null;
    target.ll_payoffline = null;
    target.cb_payoffline = null;
    target.mapView = null;
    target.ll_send = null;
    target.ll_start_address = null;
    target.tv_start_addr = null;
    target.tv_sender_name = null;
    target.tv_send_start_phones = null;
    target.ll_end = null;
    target.ll_end_address = null;
    target.tv_end_addr = null;
    target.tv_consignee_name = null;
    target.tv_send_finish_key_phones = null;
    target.ll_moreend = null;
    target.tv_moreend = null;
    target.ll_fujian = null;
    target.iv_pic = null;
    target.tv_goodsinfo = null;
    target.tv_weight = null;
    target.tv_transport = null;
    target.tv_cut = null;
    target.tv_pickup_time = null;
    target.tv_remark = null;
    target.tv_totalprice = null;
    target.ll_up = null;
    target.ll_bg1 = null;
    target.ll_bg5 = null;
    target.ll_get = null;
    target.ll_get_start_address = null;
    target.tv_get_start_addr = null;
    target.tv_get_sender_name = null;
    target.tv_get_send_start_phones = null;
    target.ll_get_end = null;
    target.ll_get_end_address = null;
    target.tv_get_end_addr = null;
    target.tv_get_consignee_name = null;
    target.tv_get_send_finish_key_phones = null;
    target.sc_address = null;
    target.tv_start_defalut = null;
    target.tv_end_defalut = null;
    target.ll_lhbj = null;
    target.tv_sanlunche = null;
    target.tv_xmiaobao = null;
    target.tv_zmiaobao = null;
    target.tv_xhuoche = null;
    target.tv_zhuoche = null;
    target.tv_zhongliang = null;
    target.tv_ckg = null;
    target.tv_tiji = null;
    target.viewPager = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view tree and let a late click call onClick on an unbound activity;
    // removing it and dropping the local reference breaks both links.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvTitle02View.setOnClickListener(null);
    tvTitle02View = null;
    ivBack3View.setOnClickListener(null);
    ivBack3View = null;
    llPaotuifeiView.setOnClickListener(null);
    llPaotuifeiView = null;
    llLeftpriceView.setOnClickListener(null);
    llLeftpriceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llStartAddressView.setOnClickListener(null);
    llStartAddressView = null;
    llEndAddressView.setOnClickListener(null);
    llEndAddressView = null;
    llMoreendView.setOnClickListener(null);
    llMoreendView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    tvCutView.setOnClickListener(null);
    tvCutView = null;
    llGetStartAddressView.setOnClickListener(null);
    llGetStartAddressView = null;
    llGetEndAddressView.setOnClickListener(null);
    llGetEndAddressView = null;
    tvStartDefalutView.setOnClickListener(null);
    tvStartDefalutView = null;
    tvEndDefalutView.setOnClickListener(null);
    tvEndDefalutView = null;
    tvSanluncheView.setOnClickListener(null);
    tvSanluncheView = null;
    tvXmiaobaoView.setOnClickListener(null);
    tvXmiaobaoView = null;
    tvZmiaobaoView.setOnClickListener(null);
    tvZmiaobaoView = null;
    tvXhuocheView.setOnClickListener(null);
    tvXhuocheView = null;
    tvZhuocheView.setOnClickListener(null);
    tvZhuocheView = null;
    // Views from here on were never stored on the target, so this listener removal is the only
    // cleanup they get.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGoodsinfoView.setOnClickListener(null);
    llGoodsinfoView = null;
    tvGetStartDefalutView.setOnClickListener(null);
    tvGetStartDefalutView = null;
    tvGetEndDefalutView.setOnClickListener(null);
    tvGetEndDefalutView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    llQutimeView.setOnClickListener(null);
    llQutimeView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    // Last cleanup step; after it, this binding holds no references to views or to the activity.
    tvSelectOkView.setOnClickListener(null);
    tvSelectOkView = null;
  }
}
