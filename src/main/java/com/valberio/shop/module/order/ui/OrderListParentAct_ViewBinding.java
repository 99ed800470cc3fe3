/*
 * Connects OrderListParentAct's toolbar, TabLayout and ViewPager fields to its layout, and nulls
 * them on unbind. No listeners are attached.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderListParentAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the binding as released.
   */
  private OrderListParentAct target;

  @UiThread
  public OrderListParentAct_ViewBinding(OrderListParentAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    // Throws with the field name if tab_layout is absent or is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'mTabLayout'",TabLayout.class);
    // The same check applies to view_pager, so the layout must provide all three ids.
    target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'mViewPager'",ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListParentAct target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    // The activity keeps no view references once unbind finishes.
    target.mViewPager = null;
  }
}
