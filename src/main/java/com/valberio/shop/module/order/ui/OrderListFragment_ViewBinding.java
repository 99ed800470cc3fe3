/*
 * Connects OrderListFragment's CustomRecyclerView field to the fragment's view, and clears it on
 * unbind.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes another unbind throw.
   */
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Throws naming the field if custom_recycler_view is missing or has another type.
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source,R.id.custom_recycler_view,"field 'mCustomRecyclerView'",CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's list field is null until the next binding.
    target.mCustomRecyclerView = null;
  }
}
