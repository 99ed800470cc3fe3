/*
 * Wires DispatchDialog's three choice TextViews from the given source and clears them on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class DispatchDialog_ViewBinding implements Unbinder {
  private DispatchDialog target;

  @UiThread
  public DispatchDialog_ViewBinding(DispatchDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so the dialog never keeps a
    // partly bound set of rows.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.tvAppointed = Utils.findRequiredViewAsType(source, R.id.tvAppointed, "field 'tvAppointed'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchDialog target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefault = null;
    target.tvAppointed = null;
    target.tvNo = null;
  }
}
