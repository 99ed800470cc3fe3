/*
 * Assigns BanksAct's six bound fields from the inflated layout and nulls them on unbind. It
 * attaches no click listeners, not even to the close icon.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.LoadingView;

public class BanksAct_ViewBinding implements Unbinder {
  private BanksAct target;

  @UiThread
  public BanksAct_ViewBinding(BanksAct target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // empty is a plain View, so the lookup checks only that the view exists, not its type.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The layout id viewLoading differs from the field name loading; a layout without that id
    // makes this throw when the screen is bound.
    target.loading = Utils.findRequiredViewAsType(source, R.id.viewLoading, "field 'loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanksAct target = this.target;
    // Guards against unbinding twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.toolbar = null;
    target.rvData = null;
    target.close = null;
    target.empty = null;
    target.loading = null;
  }
}
