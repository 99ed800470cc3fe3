/*
 * Binds ActivityListAct's toolbar and rvData fields by id, throwing if either is missing or of the
 * wrong type, and nulls them on unbind, which can run only once.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ActivityListAct_ViewBinding implements Unbinder {
  private ActivityListAct target;

  @UiThread
  public ActivityListAct_ViewBinding(ActivityListAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAct target = this.target;
    // target is read into a local first so the fields can still be cleared after the instance's
    // own reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvData = null;
  }
}
