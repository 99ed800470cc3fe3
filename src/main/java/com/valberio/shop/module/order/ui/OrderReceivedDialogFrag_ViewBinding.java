/*
 * Binds OrderReceivedDialogFrag to its inflated layout. It assigns the two tip fields and the
 * confirm and cancel fields, and it routes taps on those two buttons to the dialog's onClick
 * through debouncing listeners. Each button is both a field and a click target, so it is looked up
 * once and reused for both roles. unbind clears every field and listener and may run once.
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

public class OrderReceivedDialogFrag_ViewBinding implements Unbinder {
  private OrderReceivedDialogFrag target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public OrderReceivedDialogFrag_ViewBinding(final OrderReceivedDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTipEx = Utils.findRequiredViewAsType(source, R.id.tip_ex, "field 'mTipEx'", TextView.class);
    // The button is found once as a plain View, then castView checks that it is a TextView and
    // throws if it is not. The same instance is used as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.confirm_action, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm_action, "field 'mConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // double tap on confirm reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel_action, "field 'mCancel'", TextView.class);
    cancelView = view;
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
    OrderReceivedDialogFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mTipEx = null;
    target.mConfirm = null;
    target.mCancel = null;

    // The listeners are detached so the buttons no longer reference the dialog after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
