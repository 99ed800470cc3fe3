/*
 * Binds the activity's toolbar field to the R.id.toolbar view and clears it again on unbind. The
 * lookup fails when that view is missing or is not a Toolbar.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ConnectDesignerAct_ViewBinding implements Unbinder {
  private ConnectDesignerAct target;

  @UiThread
  public ConnectDesignerAct_ViewBinding(ConnectDesignerAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDesignerAct target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
