/*
 * Binds AfterSaleAct's three view fields from an inflated layout and clears them again. Each
 * lookup throws if its id is missing or the view has another type, and the message names the
 * field. unbind nulls the stored target first, so a second call fails with IllegalStateException
 * instead of running again.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomTabLayout;
import com.valberio.shop.widget.CustomToolbar;

public class AfterSaleAct_ViewBinding implements Unbinder {
  private AfterSaleAct target;

  @UiThread
  public AfterSaleAct_ViewBinding(AfterSaleAct target, View source) {
    this.target = target;

    target.viewTab = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'viewTab'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.viewTab = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
