/*
 * Connects CartTimerDialog to its inflated layout. The constructor finds each required view by ID,
 * stores it in the dialog's fields and sends clicks on the cancel view to the dialog's onClick.
 * unbind reverses this and may be called only once.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.valberio.shop.R;

public class CartTimerDialog_ViewBinding implements Unbinder {
  private CartTimerDialog target;

  private View tvCancelView;

  @UiThread
  public CartTimerDialog_ViewBinding(CartTimerDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these IDs makes binding fail at
    // construction.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The cancel view is kept here so unbind can remove its click listener after the dialog's
    // fields have been cleared.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.wv_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'wv_year'", WheelView.class);
    target.wv_month = Utils.findRequiredViewAsType(source, R.id.month, "field 'wv_month'", WheelView.class);
    target.wv_day = Utils.findRequiredViewAsType(source, R.id.date, "field 'wv_day'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartTimerDialog target = this.target;
    // Setting target to null makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wv_year = null;
    target.wv_month = null;
    target.wv_day = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
