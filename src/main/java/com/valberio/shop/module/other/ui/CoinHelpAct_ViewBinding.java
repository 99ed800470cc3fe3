/*
 * Puts the coin help screen's toolbar into the activity's field when bound, and nulls it on
 * unbind. The lookup fails when the toolbar id is missing or the view is not a Toolbar.
 */
package com.valberio.shop.module.other.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CoinHelpAct_ViewBinding implements Unbinder {
  private CoinHelpAct target;

  @UiThread
  public CoinHelpAct_ViewBinding(CoinHelpAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinHelpAct target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
