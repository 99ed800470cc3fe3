/*
 * Binds the coin-history screen's toolbar, list, refresh layout, error view and loading view into
 * a MineCoinAct target. No view gets a click listener, so unbind only has to null the target's
 * fields. Every lookup is required, and a missing id or a wrong view type fails in the
 * constructor. unbind may be called only once.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.main.widget.HomePullRefreshLayout;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.widget.ErrorView;

public class MineCoinAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineCoinAct target;

  @UiThread
  public MineCoinAct_ViewBinding(MineCoinAct target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has a different type, and the
    // quoted text names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", NormalMoreRecycler.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HomePullRefreshLayout.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    // The loading view is bound as a plain View, so only its presence is checked, not its type.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before its fields are cleared, so calling unbind again throws
    // IllegalStateException.
    MineCoinAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvCoins = null;
    target.refreshLayout = null;
    target.viewError = null;
    target.viewLoading = null;
  }
}
