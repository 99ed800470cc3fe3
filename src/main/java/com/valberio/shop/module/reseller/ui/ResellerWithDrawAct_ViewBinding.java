/*
 * Binds the withdrawal screen's toolbar and CustomRecyclerView from the shared invitation layout
 * and clears both on unbind. No click listeners are set, so there is nothing to detach.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerWithDrawAct_ViewBinding implements Unbinder {
  private ResellerWithDrawAct target;

  @UiThread
  public ResellerWithDrawAct_ViewBinding(ResellerWithDrawAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws if the inflated layout has no CustomRecyclerView with the id custom_recycler_view.
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResellerWithDrawAct target = this.target;
    // A repeated unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCustomRecyclerView = null;
  }
}
