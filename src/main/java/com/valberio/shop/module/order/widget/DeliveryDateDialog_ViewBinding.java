/*
 * Looks up the dialog's cancel and confirm text views and its year, month and day WheelView
 * pickers in a source view, assigns them to the dialog's fields, and sends cancel clicks to the
 * dialog's onClick. unbind() undoes this by nulling those fields and detaching the cancel
 * listener. It can run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.valberio.shop.module.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.valberio.shop.R;

public class DeliveryDateDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private DeliveryDateDialog target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to the cancel
   * view.
   */
  private View cancelView;

  @UiThread
  public DeliveryDateDialog_ViewBinding(final DeliveryDateDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is absent from the source
    // view, so every listed view must exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick only once.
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
    DeliveryDateDialog target = this.target;
    // Reads and clears the target before anything else, so a repeated unbind fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wv_year = null;
    target.wv_month = null;
    target.wv_day = null;

    // Detaching the listener stops the anonymous listener from keeping a reference to the dialog
    // after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
