/*
 * Wires the BaseUserHomeAc screen's views into the activity's fields and sends taps on ten views
 * to the activity's onClick. Twenty-five fields are filled from the given root, including the map,
 * a FlipTextView, an XBanner and a NoScrollViewPager, each checked against its expected class.
 * Seven of the click targets are also fields, and three exist only as click targets. unbind, which
 * may be called once only, nulls the fields and then detaches all ten listeners, so it must come
 * before the views are reused or the activity is released.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvobex.commonlib.view.FlipTextView;
import com.fenvobex.commonlib.view.NoScrollViewPager;
import com.fenvobex.commonlib.view.xbanner.XBanner;
import com.fenvobex.commonuser.R;

public class BaseUserHomeAc_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It becomes null in unbind, and a later unbind call uses that
   * null to throw.
   */
  private BaseUserHomeAc target;

  /**
   * This field and the nine view fields after it each hold a view with a click listener. unbind
   * needs them because most of these views are also activity fields that it nulls first.
   */
  private View view7f080228;

  private View view7f080166;

  private View view7f080158;

  private View view7f080251;

  private View view7f08024c;

  private View view7f08024e;

  private View view7f080250;

  private View view7f08024a;

  private View view7f080173;

  private View view7f080171;

  public BaseUserHomeAc_ViewBinding(BaseUserHomeAc target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseUserHomeAc_ViewBinding(final BaseUserHomeAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view's class
    // does not match. The message names the field, and fields bound before the failure stay set.
    target.ll_index = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'll_index'", LinearLayout.class);
    // The field is named mapView but is looked up under the id map. Renaming either side changes
    // only that half of the pair.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Looked up once untyped for its click listener, then cast for the field. A wrong class fails
    // here, before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    view7f080228 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is pending, so
    // rapid taps produce one onClick. Each listener forwards the tapped view, and onClick has to
    // branch on its id across all ten sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_near = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tv_near'", TextView.class);
    target.ll_newuser = Utils.findRequiredViewAsType(source, R.id.ll_newuser, "field 'll_newuser'", LinearLayout.class);
    // Bound to FlipTextView rather than plain TextView, so the layout element under tv_newuser
    // must be that class or an instance of it.
    target.tv_newuser = Utils.findRequiredViewAsType(source, R.id.tv_newuser, "field 'tv_newuser'", FlipTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onClick'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'll_mall' and method 'onClick'");
    target.ll_mall = Utils.castView(view, R.id.ll_mall, "field 'll_mall'", LinearLayout.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view pager field requires NoScrollViewPager exactly or a subclass. A plain ViewPager in
    // the layout would fail this lookup.
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", NoScrollViewPager.class);
    // ll_one through ll_four follow the same pattern. Each is a clickable container bound as a
    // field, followed by its own image and text fields.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'll_three' and method 'onClick'");
    target.ll_three = Utils.castView(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    view7f08024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'll_four' and method 'onClick'");
    target.ll_four = Utils.castView(view, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.iv_home_top = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'iv_home_top'", ImageView.class);
    // The last three click targets set no activity field. The view fields are the binding's only
    // handle on them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_daiwosong, "method 'onClick'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiwomai, "method 'onClick'");
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseUserHomeAc target = this.target;
    // A repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    // Each field is set back to null, so code in the activity that touches a view after unbind
    // must expect null.
    target.ll_index = null;
    target.mapView = null;
    target.tv_location = null;
    target.tv_near = null;
    target.ll_newuser = null;
    target.tv_newuser = null;
    target.iv_phone = null;
    target.ll_banner = null;
    target.xbanner = null;
    target.ll_point = null;
    target.ll_mall = null;
    target.vp_home = null;
    target.ll_one = null;
    target.iv_one = null;
    target.tv_one = null;
    target.ll_two = null;
    target.iv_two = null;
    target.tv_two = null;
    target.ll_three = null;
    target.iv_three = null;
    target.tv_three = null;
    target.ll_four = null;
    target.iv_four = null;
    target.tv_four = null;
    target.iv_home_top = null;

    // Detaching listeners breaks the path from each view through its anonymous listener back to
    // the activity.
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f080173.setOnClickListener(null);
    view7f080173 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
