/*
 * Binds CouponGroupAct's toolbar and list fields and forwards clicks on the rule_tip view to the
 * activity's onClick. The constructor fills the fields and attaches a debouncing listener. unbind
 * nulls the fields, detaches that listener, and throws if it is called a second time.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponGroupAct_ViewBinding implements Unbinder {

  private CouponGroupAct target;

  /**
   * The rule tip has a listener but no activity field, so this reference is the only handle unbind
   * has for detaching it.
   */
  private View ruleTipView;

  @UiThread
  public CouponGroupAct_ViewBinding(CouponGroupAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
    // The message names only the method, since this view is not stored in any activity field.
    View view = Utils.findRequiredView(source, R.id.rule_tip, "method 'onClick'");
    ruleTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGroupAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCRView = null;

    ruleTipView.setOnClickListener(null);
    ruleTipView = null;
  }
}
