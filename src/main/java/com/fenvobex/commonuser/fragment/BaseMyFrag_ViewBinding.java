/*
 * Connects the views of the 我的 page's header and grid to the fields of a BaseMyFrag. The
 * constructor looks each one up by id in the given root and casts it. unbind clears them all, so
 * the fragment holds no views after its view is gone.
 */
package com.fenvobex.commonuser.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.MyCircleImageView;
import com.fenvobex.commonlib.view.MyGridView;
import com.fenvobex.commonuser.R;

public class BaseMyFrag_ViewBinding implements Unbinder {
  private BaseMyFrag target;

  @UiThread
  public BaseMyFrag_ViewBinding(BaseMyFrag target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has another type, so the layout must contain all of these views.
    target.iv_headportrait = Utils.findRequiredViewAsType(source, R.id.iv_headportrait, "field 'iv_headportrait'", MyCircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_myqianbao = Utils.findRequiredViewAsType(source, R.id.ll_myqianbao, "field 'll_myqianbao'", LinearLayout.class);
    target.tv_blance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tv_blance'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_quan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tv_quan'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.gv_product = Utils.findRequiredViewAsType(source, R.id.gv_product, "field 'gv_product'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMyFrag target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_headportrait = null;
    target.tv_name = null;
    target.ll_myqianbao = null;
    target.tv_blance = null;
    target.tv_message = null;
    target.tv_quan = null;
    target.tv_phone = null;
    target.gv_product = null;
  }
}
