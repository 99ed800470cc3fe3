/*
 * Looks up OrderExtraAmountDialog's views in the source view and stores them in the target's
 * fields. extra_layout is taken as a LinearLayout, btn_cancel as a plain View and btn_confirm as a
 * TextView. unbind drops the target reference, then nulls the three fields; a second call throws
 * IllegalStateException because target is already null.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderExtraAmountDialog_ViewBinding implements Unbinder {
  private OrderExtraAmountDialog target;

  @UiThread
  public OrderExtraAmountDialog_ViewBinding(OrderExtraAmountDialog target, View source) {
    this.target = target;

    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'mExtraLayout'", LinearLayout.class);
    target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    // findRequiredViewAsType checks the type, so btn_confirm must be a TextView in the layout.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtraAmountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtraLayout = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
  }
}
