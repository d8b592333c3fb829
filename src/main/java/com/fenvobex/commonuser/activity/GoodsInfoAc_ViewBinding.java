/*
 * Binds GoodsInfoAc's category grid, its weight, value and vehicle text views and four clickable
 * views from a view tree, and undoes this in unbind. The one-argument constructor uses the
 * activity's decor view as that tree. The weight, value and vehicle rows and the OK button each
 * get a debouncing listener that forwards to GoodsInfoAc.onClick, which tells them apart by view
 * id.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;

public class GoodsInfoAc_ViewBinding implements Unbinder {
  private GoodsInfoAc target;

  /**
   * The four clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131493025;

  private View view2131493027;

  private View view2131493030;

  private View view2131493052;

  @UiThread
  public GoodsInfoAc_ViewBinding(GoodsInfoAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoAc_ViewBinding(final GoodsInfoAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup must find a view of the stated type, or it throws with the quoted field
    // or method description.
    target.reclv_history = Utils.findRequiredViewAsType(source, R.id.reclv_history, "field 'reclv_history'", RecyclerView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_jiazhi = Utils.findRequiredViewAsType(source, R.id.tv_jiazhi, "field 'tv_jiazhi'", TextView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    // The weight, value and vehicle rows and the OK button all call the same onClick, so adding a
    // clickable view here needs a matching id branch in GoodsInfoAc.onClick.
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    view2131493025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiazhi, "method 'onClick'");
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport, "method 'onClick'");
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131493052 = view;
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
    GoodsInfoAc target = this.target;
    // A second call throws. The first clears the target and its view fields, then removes all four
    // click listeners so those views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclv_history = null;
    target.tv_weight = null;
    target.tv_jiazhi = null;
    target.tv_transport = null;

    view2131493025.setOnClickListener(null);
    view2131493025 = null;
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
  }
}
