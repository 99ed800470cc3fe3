/*
 * Binds ResellerCheckAct's toolbar, pending view, failure layout and failure-reason text to views
 * under a layout root, and routes the submit button to its onClick. The submit view is referenced
 * only here so unbind can remove its listener. unbind nulls the activity's fields and works once.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerCheckAct_ViewBinding implements Unbinder {
  private ResellerCheckAct target;

  private View submitView;

  @UiThread
  public ResellerCheckAct_ViewBinding(final ResellerCheckAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The two status containers are bound as plain Views, so only their presence is checked, not a
    // subtype.
    target.mCheckingView = Utils.findRequiredView(source, R.id.reseller_checking, "field 'mCheckingView'");
    target.mCheckFailedView = Utils.findRequiredView(source, R.id.reseller_failed_layout, "field 'mCheckFailedView'");
    target.mFailedReasonView = Utils.findRequiredViewAsType(source, R.id.reseller_check_failed_reason, "field 'mFailedReasonView'", TextView.class);
    // submit only takes clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // Repeat taps in quick succession are dropped, so one double tap does not call reapply twice.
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
    ResellerCheckAct target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCheckingView = null;
    target.mCheckFailedView = null;
    target.mFailedReasonView = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
