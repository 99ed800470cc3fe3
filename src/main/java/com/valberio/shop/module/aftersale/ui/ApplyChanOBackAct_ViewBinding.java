/*
 * Binds ApplyChanOBackAct's toolbar, recycler view and loading view by id, and throws with the
 * field name if any is missing or of another type. unbind clears the stored target before nulling
 * the fields, so calling it twice throws IllegalStateException instead of running again.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.LoadingView;

public class ApplyChanOBackAct_ViewBinding implements Unbinder {
  private ApplyChanOBackAct target;

  @UiThread
  public ApplyChanOBackAct_ViewBinding(ApplyChanOBackAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.custom_recycler_view = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'custom_recycler_view'", CustomRecyclerView.class);
    // The loading view must be present in the layout as well, since getLoadingView hands this
    // field to the presenter.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyChanOBackAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.custom_recycler_view = null;
    target.loading = null;
  }
}
