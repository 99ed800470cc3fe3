/*
 * Looks up the tip, confirm and value views in the dialog's layout, assigns them to the fragment
 * and routes confirm clicks to its onClick; unbind reverses all of this. Every lookup is required,
 * so a layout missing any of the three ids fails at bind time.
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

public class FreeLoansDialogFrag_ViewBinding implements Unbinder {
  private FreeLoansDialogFrag target;

  private View confirmButton;

  @UiThread
  public FreeLoansDialogFrag_ViewBinding(FreeLoansDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_action, "field 'mConfirm' and method 'onClick'");
    // The same view serves both as the mConfirm field and as the click source, so it is cast to
    // TextView here and kept untyped in confirmButton.
    target.mConfirm = Utils.castView(view, R.id.confirm_action, "field 'mConfirm'", TextView.class);
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeLoansDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mConfirm = null;
    target.tvValue = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
