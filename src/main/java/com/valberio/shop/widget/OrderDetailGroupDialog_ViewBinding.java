/*
 * Binds OrderDetailGroupDialog's mRecyclerView and mBtnCancel from the source view by id, and
 * unbind clears both fields again. Utils.findRequiredView throws when an id is missing, so the
 * layout must hold both views. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderDetailGroupDialog_ViewBinding implements Unbinder {
  private OrderDetailGroupDialog target;

  @UiThread
  public OrderDetailGroupDialog_ViewBinding(OrderDetailGroupDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so any repeat call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnCancel = null;
  }
}
