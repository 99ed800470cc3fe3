/*
 * Binds PurchasingCenterAct's toolbar and recycler view fields to views found under a layout root,
 * and releases them later. The constructor must run first, and unbind can succeed only once per
 * binding.
 */
package com.valberio.shop.module.center.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * Sets both view fields when constructed and clears them in unbind(). The target is held only until
 * then.
 */
public class PurchasingCenterAct_ViewBinding implements Unbinder {
  private PurchasingCenterAct target;

  @UiThread
  public PurchasingCenterAct_ViewBinding(PurchasingCenterAct target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasingCenterAct target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCustomRecyclerView = null;
  }
}
