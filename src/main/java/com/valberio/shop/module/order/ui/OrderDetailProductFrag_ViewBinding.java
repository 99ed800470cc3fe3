/*
 * Assigns OrderDetailProductFrag's RecyclerView field from an inflated layout and clears it on
 * unbind. No click handlers are bound.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderDetailProductFrag_ViewBinding implements Unbinder {
  private OrderDetailProductFrag target;

  @UiThread
  public OrderDetailProductFrag_ViewBinding(OrderDetailProductFrag target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
