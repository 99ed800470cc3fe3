/*
 * Wires RuleDialog's tvRead field to its view in the given source and clears it on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target, View source) {
    this.target = target;

    // Throws if the source lacks tvRead or it is not a TextView.
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls the target, so a second one throws.
    this.target = null;

    target.tvRead = null;
  }
}
