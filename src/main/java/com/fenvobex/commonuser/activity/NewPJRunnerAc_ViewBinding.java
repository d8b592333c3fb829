/*
 * Binds an evaluation screen's views to the activity and routes clicks back to it. The constructor
 * looks up each required view by id and stores it in the activity's matching field. It gives three
 * views a debounced click listener that forwards to the activity's onClick. Those three views are
 * also kept here so unbind can detach their listeners; unbind nulls the activity's fields as well
 * and may run only once per binding.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.MyCircleImageView;
import com.fenvobex.commonlib.view.MyRatingBar;
import com.fenvobex.commonuser.R;

public class NewPJRunnerAc_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private NewPJRunnerAc target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View viewIvAnonymous;

  private View viewIvBack;

  private View viewTvOk;

  @UiThread
  public NewPJRunnerAc_ViewBinding(NewPJRunnerAc target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPJRunnerAc_ViewBinding(final NewPJRunnerAc target, View source) {
    this.target = target;

    View view;
    target.iv_receive_headportrait = Utils.findRequiredViewAsType(source, R.id.iv_receive_headportrait, "field 'iv_receive_headportrait'", MyCircleImageView.class);
    target.tv_receive_nick = Utils.findRequiredViewAsType(source, R.id.tv_receive_nick, "field 'tv_receive_nick'", TextView.class);
    target.tv_songdatime = Utils.findRequiredViewAsType(source, R.id.tv_songdatime, "field 'tv_songdatime'", TextView.class);
    target.tv_selecttime = Utils.findRequiredViewAsType(source, R.id.tv_selecttime, "field 'tv_selecttime'", TextView.class);
    target.rb_pingjia = Utils.findRequiredViewAsType(source, R.id.rb_pingjia, "field 'rb_pingjia'", MyRatingBar.class);
    target.reclv_history = Utils.findRequiredViewAsType(source, R.id.reclv_history, "field 'reclv_history'", RecyclerView.class);
    // One lookup serves both the typed field and the click listener; the same view is kept in
    // viewIvAnonymous for unbind.
    view = Utils.findRequiredView(source, R.id.iv_anonymous, "field 'iv_anonymous' and method 'onClick'");
    target.iv_anonymous = Utils.castView(view, R.id.iv_anonymous, "field 'iv_anonymous'", ImageView.class);
    viewIvAnonymous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    // The back and OK views only get listeners; the activity has no field for them, so this class
    // holds the only references used to detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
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
    NewPJRunnerAc target = this.target;
    // A second unbind on the same object fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_receive_headportrait = null;
    target.tv_receive_nick = null;
    target.tv_songdatime = null;
    target.tv_selecttime = null;
    target.rb_pingjia = null;
    target.reclv_history = null;
    target.iv_anonymous = null;
    target.et_other = null;

    // Removing the listeners drops the anonymous classes' references to the target activity, which
    // each one captured as a final parameter.
    viewIvAnonymous.setOnClickListener(null);
    viewIvAnonymous = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
