/*
 * Wires DiscountLimitDialog's tvRead field to its view in the given source and clears the field
 * again on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class DiscountLimitDialog_ViewBinding implements Unbinder {
  private DiscountLimitDialog target;

  @UiThread
  public DiscountLimitDialog_ViewBinding(DiscountLimitDialog target, View source) {
    this.target = target;

    // Throws if the source has no tvRead view or it is not a TextView.
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountLimitDialog target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call before its field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRead = null;
  }
}
