/*
 * Binds PaymentDialog's cancel icon, store list and confirm button from the given source. It also
 * forwards cancel-icon taps to the dialog's onClick and undoes all of this on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  /**
   * Kept so unbind can remove the click listener after the dialog's field is cleared.
   */
  private View cancelView;

  @UiThread
  public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    // Debounced, so quick repeat taps on cancel do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup throws if its id is missing or has the wrong type.
    target.rvDiaProd = Utils.findRequiredViewAsType(source, R.id.rvDiaProd, "field 'rvDiaProd'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDialog target = this.target;
    // A second unbind throws because the target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvDiaProd = null;
    target.tvConfirm = null;

    // Detaches the listener so later taps cannot reach the unbound dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
