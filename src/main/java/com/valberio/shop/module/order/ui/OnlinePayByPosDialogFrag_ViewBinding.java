/*
 * Binds the QR image and the pay-completed view into the dialog fragment and attaches debouncing
 * click listeners on pay-completed and cancel that call its onClick. Unbind clears the two fields
 * and both listeners.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OnlinePayByPosDialogFrag_ViewBinding implements Unbinder {
  private OnlinePayByPosDialogFrag target;

  private View payCompletedView;

  private View cancelButton;

  @UiThread
  public OnlinePayByPosDialogFrag_ViewBinding(OnlinePayByPosDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    // One lookup serves both as the mPayCompleted field and as a click source.
    view = Utils.findRequiredView(source, R.id.pay_completed, "field 'mPayCompleted' and method 'onClick'");
    target.mPayCompleted = view;
    payCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is bound only as a click source, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePayByPosDialogFrag target = this.target;
    // Guards against unbinding twice: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCode = null;
    target.mPayCompleted = null;

    // The listeners come off before the references are dropped, so later taps cannot reach the
    // unbound dialog.
    payCompletedView.setOnClickListener(null);
    payCompletedView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
