/*
 * Connects VPOrderVerifyAct's toolbar, product image and four product TextViews to its layout, and
 * routes clicks on submit to the activity's onClick. Every field is resolved before the click
 * listener is attached. unbind clears all fields and detaches the listener, and it may be called
 * once.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class VPOrderVerifyAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how repeat calls are detected.
   */
  private VPOrderVerifyAct target;

  /**
   * Kept so unbind can remove the listener from the submit view.
   */
  private View clickView;

  @UiThread
  public VPOrderVerifyAct_ViewBinding(VPOrderVerifyAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    // Each lookup throws naming the field if the id is missing or the view is not of the requested
    // type.
    target.mProductImg = Utils.findRequiredViewAsType(source,R.id.product_pic,"field 'mProductImg'",ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source,R.id.product_name,"field 'mProductName'",TextView.class);
    target.mProductDesc = Utils.findRequiredViewAsType(source,R.id.product_desc,"field 'mProductDesc'",TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source,R.id.product_price,"field 'mProductPrice'",TextView.class);
    target.mProductTotalPrice = Utils.findRequiredViewAsType(source,R.id.total_price,"field 'mProductTotalPrice'",TextView.class);
    // Clicks on submit are the only clicks this binding routes to the activity.
    clickView = Utils.findRequiredView(source,R.id.submit,"method 'onClick'");
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so one quick double tap triggers a single buyCoupon call.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(View groups) {
        target.onClick(groups);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VPOrderVerifyAct target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mProductPrice = null;
    target.mProductTotalPrice = null;

    // Detaching the listener drops the captured reference to the activity, which nulling
    // this.target alone does not do.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
