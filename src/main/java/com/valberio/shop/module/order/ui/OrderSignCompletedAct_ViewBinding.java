/*
 * Connects OrderSignCompletedAct's toolbar, its three receiver TextViews and three order
 * description rows to the layout, and sends clicks on back_shop to onClick. The constructor
 * resolves every view before attaching the listener. unbind clears the fields and the listener,
 * and it may run only once.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomOrderDetailDescriptionItem;

public class OrderSignCompletedAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what makes a second unbind throw.
   */
  private OrderSignCompletedAct target;

  /**
   * Remembered so unbind can take the listener off back_shop.
   */
  private View clickView;

  @UiThread
  public OrderSignCompletedAct_ViewBinding(OrderSignCompletedAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    // Each lookup throws with the field name if its id is absent or the view has a different type.
    target.mReceiverName = Utils.findRequiredViewAsType(source,R.id.name,"field 'mReceiverName'",TextView.class);
    target.mReceiverTel = Utils.findRequiredViewAsType(source,R.id.tel,"field 'mReceiverTel'",TextView.class);
    target.mReceiverAddress = Utils.findRequiredViewAsType(source,R.id.address,"field 'mReceiverAddress'",TextView.class);
    // These rows are looked up as CustomOrderDetailDescriptionItem, so the layout must declare
    // that widget type for these ids.
    target.mOrderPrice = Utils.findRequiredViewAsType(source,R.id.order_price,"field 'mOrderPrice'",CustomOrderDetailDescriptionItem.class);
    target.mOrderId = Utils.findRequiredViewAsType(source,R.id.order_id,"field 'mOrderId'",CustomOrderDetailDescriptionItem.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source,R.id.order_create_time,"field 'mOrderCreateTime'",CustomOrderDetailDescriptionItem.class);
    // The click target is back_shop, the only id whose clicks reach the activity's onClick from
    // this binding.
    clickView = Utils.findRequiredView(source,R.id.back_shop,"method 'onClick'");
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a rapid double tap is delivered once.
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
    OrderSignCompletedAct target = this.target;
    // A repeated unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mReceiverName = null;
    target.mReceiverTel = null;
    target.mReceiverAddress = null;
    target.mOrderPrice = null;
    target.mOrderId = null;
    target.mOrderCreateTime = null;

    // The listener captured the constructor's target, so removing it releases the view's hold on
    // the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
