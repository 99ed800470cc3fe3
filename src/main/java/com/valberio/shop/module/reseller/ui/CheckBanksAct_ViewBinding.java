/*
 * Binds CheckBanksAct's toolbar and its list, which is stored in rvData even though the layout id
 * is custom_recycler_view, and clears both on unbind.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class CheckBanksAct_ViewBinding implements Unbinder {
  private CheckBanksAct target;

  @UiThread
  public CheckBanksAct_ViewBinding(CheckBanksAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the view with this id is missing or is not a CustomRecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'rvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBanksAct target = this.target;
    // Only the first unbind gets past this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvData = null;
  }
}
