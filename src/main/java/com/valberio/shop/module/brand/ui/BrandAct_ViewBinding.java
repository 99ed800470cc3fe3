/*
 * Connects BrandAct's toolbar and recycler view fields to views found under a given root view.
 * Each lookup fails at once if its id is missing or has the wrong type. unbind nulls both fields
 * and the stored target.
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

public class BrandAct_ViewBinding implements Unbinder {
  private BrandAct target;

  @UiThread
  public BrandAct_ViewBinding(BrandAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAct target = this.target;
    // A second unbind reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.mToolbar = null;
    target.mCustomRecyclerView = null;
  }
}
