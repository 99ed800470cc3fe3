/*
 * Binds OrderSkuListDialogFrag to its inflated layout. It assigns the count label and the row
 * container, and it routes taps on the cancel view to the dialog's onClick through a debouncing
 * listener. The cancel view is kept only so unbind can detach its listener. unbind clears
 * everything and may run once.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderSkuListDialogFrag_ViewBinding implements Unbinder {
  private OrderSkuListDialogFrag target;

  private View cancelView;

  @UiThread
  public OrderSkuListDialogFrag_ViewBinding(final OrderSkuListDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // The container is typed as ViewGroup, so any layout class works as long as it can hold the
    // added rows.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSkuListDialogFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCount = null;
    target.mContainer = null;

    // The listener is detached so the cancel view no longer references the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
