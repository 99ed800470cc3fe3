/*
 * Connects CouponDialog to its inflated layout. The constructor finds the close icon, list and
 * tips text by ID and sends debounced clicks on the icon to the dialog's onClick. unbind clears
 * those fields and the icon's listener, and it may be called only once.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View ivCancelView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    // Kept so unbind can detach the click listener from the icon after the dialog's fields are
    // cleared.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDiaAttr = Utils.findRequiredViewAsType(source, R.id.rvDiaAttr, "field 'rvDiaAttr'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // After the first unbind, target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvDiaAttr = null;
    target.tvTips = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
