/*
 * Binds BootAct's viewContent field to the FrameLayout with that id and clears it again on unbind.
 */
package com.valberio.shop.module.other.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class BootAct_ViewBinding implements Unbinder {
  private BootAct target;

  @UiThread
  public BootAct_ViewBinding(BootAct target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a FrameLayout.
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootAct target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
  }
}
