/*
 * Connects AfterSaleListAct's toolbar and CustomRecyclerView fields to its layout, and clears them
 * again on unbind. No click listeners are involved.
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

public class AfterSaleListAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private AfterSaleListAct target;

  @UiThread
  public AfterSaleListAct_ViewBinding(AfterSaleListAct target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has a different
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.custom_recycler_view,"field 'mRecyclerView'",CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleListAct target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    // After unbind the activity's fields are null, so code touching them later gets a
    // NullPointerException.
    target.mRecyclerView = null;
  }
}
