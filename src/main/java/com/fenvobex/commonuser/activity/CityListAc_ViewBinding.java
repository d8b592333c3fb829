/*
 * Butter Knife binding for CityListAc. It finds the search field, the letter-filter list, the
 * title bar and the no-data image under a root view and stores them in the activity's fields; the
 * one-argument constructor uses the window's decor view as that root. One id differs from its
 * field's name: edt_search feeds edtSearch. unbind clears all four fields and drops the target,
 * and a second call throws IllegalStateException.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonlib.view.ClearEditText;
import com.fenvobex.commonlib.view.pinyin.LetterFilterListView;
import com.fenvobex.commonuser.R;

public class CityListAc_ViewBinding implements Unbinder {
  private CityListAc target;

  @UiThread
  public CityListAc_ViewBinding(CityListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListAc_ViewBinding(CityListAc target, View source) {
    this.target = target;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.lv_vehicle = Utils.findRequiredViewAsType(source, R.id.lv_vehicle, "field 'lv_vehicle'", LetterFilterListView.class);
    target.ll_mytitle = Utils.findRequiredViewAsType(source, R.id.ll_mytitle, "field 'll_mytitle'", RelativeLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.edtSearch = null;
    target.lv_vehicle = null;
    target.ll_mytitle = null;
    target.iv_nodata = null;
  }
}
