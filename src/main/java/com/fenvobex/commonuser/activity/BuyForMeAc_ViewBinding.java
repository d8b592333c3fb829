/*
 * Binds BuyForMeAc's view fields to the views with matching ids under a root view, and routes
 * clicks on fifteen of those views to target.onClick. Ten of the clickable views are also stored
 * in target fields, while ll_address, ll_xieyi, ll_quan, tv_title02 and ll_voice only get a
 * listener. unbind nulls the 26 target fields and detaches every listener, and it can run only
 * once.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.FlipTextView;
import com.fenvobex.commonlib.view.MyGridView;
import com.fenvobex.commonuser.R;

public class BuyForMeAc_ViewBinding implements Unbinder {
  private BuyForMeAc target;

  /**
   * These private fields share names with target's fields but belong to this object; each holds a
   * clickable view only so unbind can detach its listener.
   */
  private View tv_near;

  private View iv_near;

  private View iv_pic;

  private View iv_pic2;

  private View iv_pic3;

  private View ll_paotuifei;

  private View ll_leftprice;

  private View tv_pay;

  private View tv_cut;

  private View iv_voice;

  private View ll_address;

  private View ll_xieyi;

  private View ll_quan;

  private View tv_title02;

  private View ll_voice;

  /**
   * Searches the activity window's decor view, so the content view has to be set before this
   * constructor runs.
   */
  public BuyForMeAc_ViewBinding(BuyForMeAc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order below. The first one that is missing or of the wrong type
   * stops the binding with an exception that names that field.
   */
  public BuyForMeAc_ViewBinding(final BuyForMeAc target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_gv = Utils.findRequiredViewAsType(source, R.id.ll_gv, "field 'll_gv'", LinearLayout.class);
    // gv_product and tv_newuser below are bound to the library's MyGridView and FlipTextView
    // classes, so the layout must declare those classes, not a plain GridView or TextView, at
    // these ids.
    target.gv_product = Utils.findRequiredViewAsType(source, R.id.gv_product, "field 'gv_product'", MyGridView.class);
    target.ll_newuser = Utils.findRequiredViewAsType(source, R.id.ll_newuser, "field 'll_newuser'", LinearLayout.class);
    target.tv_newuser = Utils.findRequiredViewAsType(source, R.id.tv_newuser, "field 'tv_newuser'", FlipTextView.class);
    target.et_goods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'et_goods'", EditText.class);
    // When a field also takes clicks, the view is found once, cast into the target field, kept in
    // the binding's own field and given the listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tv_near' and method 'onClick'");
    target.tv_near = Utils.castView(view, R.id.tv_near, "field 'tv_near'", TextView.class);
    // Assigns the binding's own tv_near, not target.tv_near, which the line above set.
    tv_near = view;
    // Each listener passes the clicked view itself, so target.onClick can tell the fifteen sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_near, "field 'iv_near' and method 'onClick'");
    target.iv_near = Utils.castView(view, R.id.iv_near, "field 'iv_near'", ImageView.class);
    iv_near = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_near2 is bound without a listener, unlike tv_near and iv_near around it.
    target.tv_near2 = Utils.findRequiredViewAsType(source, R.id.tv_near2, "field 'tv_near2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    iv_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'iv_pic2' and method 'onClick'");
    target.iv_pic2 = Utils.castView(view, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
    iv_pic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'iv_pic3' and method 'onClick'");
    target.iv_pic3 = Utils.castView(view, R.id.iv_pic3, "field 'iv_pic3'", ImageView.class);
    iv_pic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // ll_paotuifei is a LinearLayout that takes clicks itself, while tv_paotuifei and
    // tv_paotuinear, bound after it, get no listener.
    view = Utils.findRequiredView(source, R.id.ll_paotuifei, "field 'll_paotuifei' and method 'onClick'");
    target.ll_paotuifei = Utils.castView(view, R.id.ll_paotuifei, "field 'll_paotuifei'", LinearLayout.class);
    ll_paotuifei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_paotuifei = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei, "field 'tv_paotuifei'", TextView.class);
    target.tv_paotuinear = Utils.findRequiredViewAsType(source, R.id.tv_paotuinear, "field 'tv_paotuinear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leftprice, "field 'll_leftprice' and method 'onClick'");
    // ll_leftprice is cast to TextView despite its prefix, so the view with this id must be a
    // TextView or a subclass, or castView throws.
    target.ll_leftprice = Utils.castView(view, R.id.ll_leftprice, "field 'll_leftprice'", TextView.class);
    ll_leftprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shangpingfei is bound as an EditText, so the layout must use an EditText or a subclass at
    // this id.
    target.tv_shangpingfei = Utils.findRequiredViewAsType(source, R.id.tv_shangpingfei, "field 'tv_shangpingfei'", EditText.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclv_history = Utils.findRequiredViewAsType(source, R.id.reclv_history, "field 'reclv_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tv_cut' and method 'onClick'");
    target.tv_cut = Utils.castView(view, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    tv_cut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    iv_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    // ll_address, ll_xieyi, ll_quan, tv_title02 and ll_voice are looked up only for clicks. The
    // description names just the method, and no target field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    ll_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    ll_xieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan, "method 'onClick'");
    ll_quan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title02, "method 'onClick'");
    // Assigns the binding's own tv_title02 field; this binding sets no target field for the title
    // view.
    tv_title02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
    ll_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    BuyForMeAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 26 target fields set in the constructor, so any code in BuyForMeAc that touches
    // them after unbind sees null.
    target.scrollView = null;
    target.ll_head = null;
    target.ll_gv = null;
    target.gv_product = null;
    target.ll_newuser = null;
    target.tv_newuser = null;
    target.et_goods = null;
    target.tv_near = null;
    target.iv_near = null;
    target.tv_near2 = null;
    target.iv_pic = null;
    target.iv_pic2 = null;
    target.iv_pic3 = null;
    target.tv_name_phone = null;
    target.tv_address = null;
    target.ll_paotuifei = null;
    target.tv_paotuifei = null;
    target.tv_paotuinear = null;
    target.ll_leftprice = null;
    target.tv_shangpingfei = null;
    target.tv_totalprice = null;
    target.tv_pay = null;
    target.reclv_history = null;
    target.tv_cut = null;
    target.iv_voice = null;
    target.tv_voice = null;

    // Each of the fifteen listeners is removed before its reference is dropped, so the views no
    // longer call back into the unbound activity.
    tv_near.setOnClickListener(null);
    tv_near = null;
    iv_near.setOnClickListener(null);
    iv_near = null;
    iv_pic.setOnClickListener(null);
    iv_pic = null;
    iv_pic2.setOnClickListener(null);
    iv_pic2 = null;
    iv_pic3.setOnClickListener(null);
    iv_pic3 = null;
    ll_paotuifei.setOnClickListener(null);
    ll_paotuifei = null;
    ll_leftprice.setOnClickListener(null);
    ll_leftprice = null;
    tv_pay.setOnClickListener(null);
    tv_pay = null;
    tv_cut.setOnClickListener(null);
    tv_cut = null;
    iv_voice.setOnClickListener(null);
    iv_voice = null;
    ll_address.setOnClickListener(null);
    ll_address = null;
    ll_xieyi.setOnClickListener(null);
    ll_xieyi = null;
    ll_quan.setOnClickListener(null);
    ll_quan = null;
    tv_title02.setOnClickListener(null);
    tv_title02 = null;
    // ll_voice is last in both the binding order and the release order. A new clickable view needs
    // a field, a listener in the constructor and a matching pair of lines here.
    ll_voice.setOnClickListener(null);
    ll_voice = null;
  }
}
