/*
 * Assigns the toolbar and recycler view of ApplyScheduleAct by id from the inflated layout,
 * throwing IllegalStateException if either is missing or of the wrong type. unbind clears both
 * fields again.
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

public class ApplyScheduleAct_ViewBinding implements Unbinder {
  private ApplyScheduleAct target;

  @UiThread
  public ApplyScheduleAct_ViewBinding(ApplyScheduleAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.custom_recycler_view = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'custom_recycler_view'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws instead of clearing twice.
    ApplyScheduleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.custom_recycler_view = null;
  }
}
