/*
 * Binds InputCodeDialog's input, cancel icon and confirm button from the given source. It also
 * forwards cancel-icon taps to the dialog's onClick and undoes all of this on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class InputCodeDialog_ViewBinding implements Unbinder {
  private InputCodeDialog target;

  /**
   * Kept so unbind can detach the click listener after the dialog's own field has been cleared.
   */
  private View cancelView;

  @UiThread
  public InputCodeDialog_ViewBinding(final InputCodeDialog target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // Looked up as a plain View first, so the same reference serves both the field and the click
    // wiring.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    // The debouncing listener drops repeat taps that arrive while a tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.etCode = null;
    target.ivCancel = null;
    target.tvConfirm = null;

    // Removing the listener stops the view from calling back into a dialog whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
