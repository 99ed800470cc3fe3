/*
 * Connects the tip dialog fragment to its layout. It stores three views in the fragment's fields
 * and attaches debouncing listeners that forward clicks on cancel and cancel_action to onClick.
 * unbind clears those fields and listeners, and a second call throws.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderConfirmTipDialogFrag_ViewBinding implements Unbinder {
  private OrderConfirmTipDialogFrag target;

  private View cancelView;

  private View cancelActionView;

  @UiThread
  public OrderConfirmTipDialogFrag_ViewBinding(final OrderConfirmTipDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'mTip1'", TextView.class);
    // cancel is both stored and listened to, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cancel_action has no field; it is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelActionView = view;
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
    // Clearing target before resetting the fields is what makes a repeat unbind fail the null
    // check.
    OrderConfirmTipDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mTip1 = null;
    target.mCancel = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
