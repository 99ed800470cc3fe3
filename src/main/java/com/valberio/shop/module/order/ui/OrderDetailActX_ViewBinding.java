/*
 * Assigns the toolbar and recycler-view fields of OrderDetailActX from an inflated layout and
 * clears them again on unbind. No click listeners are bound.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderDetailActX_ViewBinding implements Unbinder {
  private OrderDetailActX target;

  @UiThread
  public OrderDetailActX_ViewBinding(OrderDetailActX target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActX target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCRView = null;
  }
}
