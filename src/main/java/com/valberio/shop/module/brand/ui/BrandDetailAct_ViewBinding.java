/*
 * Connects BrandDetailAct's toolbar and recycler view fields to views under a given root, failing
 * at once on a missing id or wrong view type. unbind nulls both fields and drops the target. A
 * repeated unbind throws IllegalStateException.
 */
package com.valberio.shop.module.brand.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class BrandDetailAct_ViewBinding implements Unbinder {
  private BrandDetailAct target;

  @UiThread
  public BrandDetailAct_ViewBinding(BrandDetailAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws at the check above rather than nulling fields
    // twice.
    this.target = null;

    target.mToolbar = null;
    target.mCustomRecyclerView = null;
  }
}
