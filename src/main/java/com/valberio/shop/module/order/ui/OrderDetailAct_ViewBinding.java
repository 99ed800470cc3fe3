/*
 * Connects OrderDetailAct's toolbar and RecyclerView fields to its layout, and clears them on
 * unbind. No click handling is set up.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how repeat calls are caught.
   */
  private OrderDetailAct target;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    // Throws with the field name if recycler_view is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mRecyclerView'",RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAct target = this.target;
    // Second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    // The activity's fields stay null after this until a new binding is made.
    target.mRecyclerView = null;
  }
}
