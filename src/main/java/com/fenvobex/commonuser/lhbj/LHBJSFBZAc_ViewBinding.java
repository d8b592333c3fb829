/*
 * Attaches a screen's text views and view pager to the given activity, and sends clicks from three
 * layout views to the activity's single onClick method. The constructor looks up every view by
 * resource id from one root view. It writes the display views straight into the activity's fields,
 * and it keeps the clickable views in its own fields. unbind must be called at most once, after
 * binding. It nulls the activity's view fields and removes the three click listeners.
 */
package com.fenvobex.commonuser.lhbj;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonuser.R;

public class LHBJSFBZAc_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private LHBJSFBZAc target;

  /**
   * These three views are stored only so unbind can later remove their listeners, because the
   * activity has no field for them.
   */
  private View viewLlLeft;

  private View viewLlRight;

  private View viewLlJhbjguize;

  public LHBJSFBZAc_ViewBinding(LHBJSFBZAc target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LHBJSFBZAc_ViewBinding(final LHBJSFBZAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted description names the failing binding in the error message.
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_zhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tv_zhongliang'", TextView.class);
    target.tv_ckg = Utils.findRequiredViewAsType(source, R.id.tv_ckg, "field 'tv_ckg'", TextView.class);
    target.tv_tiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tv_tiji'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_start_length = Utils.findRequiredViewAsType(source, R.id.tv_start_length, "field 'tv_start_length'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.tv_length2 = Utils.findRequiredViewAsType(source, R.id.tv_length2, "field 'tv_length2'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_length3 = Utils.findRequiredViewAsType(source, R.id.tv_length3, "field 'tv_length3'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    target.tv_length4 = Utils.findRequiredViewAsType(source, R.id.tv_length4, "field 'tv_length4'", TextView.class);
    target.tv_price4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tv_price4'", TextView.class);
    target.tv_length5 = Utils.findRequiredViewAsType(source, R.id.tv_length5, "field 'tv_length5'", TextView.class);
    target.tv_price5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'tv_price5'", TextView.class);
    // The lookup is required but not typed, because this view is only a click source; the
    // description names the method it feeds.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    viewLlLeft = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick, so the activity must tell them apart by the id of
        // v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jhbjguize, "method 'onClick'");
    viewLlJhbjguize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LHBJSFBZAc target = this.target;
    // A second unbind reaches this check with target already null and fails loudly instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car = null;
    target.tv_zhongliang = null;
    target.tv_ckg = null;
    target.tv_tiji = null;
    target.viewPager = null;
    target.tv_start_length = null;
    target.tv_start_price = null;
    target.tv_length2 = null;
    target.tv_price2 = null;
    target.tv_length3 = null;
    target.tv_price3 = null;
    target.tv_length4 = null;
    target.tv_price4 = null;
    target.tv_length5 = null;
    target.tv_price5 = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen does not keep it alive.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
    viewLlJhbjguize.setOnClickListener(null);
    viewLlJhbjguize = null;
  }
}
