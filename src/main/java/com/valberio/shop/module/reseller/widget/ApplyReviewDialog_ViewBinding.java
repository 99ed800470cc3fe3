/*
 * Copies the confirm button of an ApplyReviewDialog layout into the dialog's field and nulls it
 * again on unbind. A second unbind throws IllegalStateException.
 */
package com.valberio.shop.module.reseller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ApplyReviewDialog_ViewBinding implements Unbinder {
  private ApplyReviewDialog target;

  @UiThread
  public ApplyReviewDialog_ViewBinding(ApplyReviewDialog target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not a TextView.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind reaches the guard.
    this.target = null;

    target.btnConfirm = null;
  }
}
