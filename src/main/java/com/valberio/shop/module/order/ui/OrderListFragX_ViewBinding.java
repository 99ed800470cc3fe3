/*
 * Assigns OrderListFragX's CustomRecyclerView field from an inflated layout and clears it on
 * unbind. No click handlers are bound.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderListFragX_ViewBinding implements Unbinder {
  private OrderListFragX target;

  @UiThread
  public OrderListFragX_ViewBinding(OrderListFragX target, View source) {
    this.target = target;

    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragX target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCRView = null;
  }
}
