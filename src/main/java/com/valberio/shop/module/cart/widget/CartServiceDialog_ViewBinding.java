/*
 * Binds CartServiceDialog's four view fields by required id lookups in the source view. It also
 * wires the ivCancel click to the dialog's onClick through a debouncing listener. The ivCancel
 * view is kept in cancelView so unbind() can detach that listener as well as null the fields. A
 * second unbind throws IllegalStateException.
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

public class CartServiceDialog_ViewBinding implements Unbinder {
  private CartServiceDialog target;

  /**
   * Held separately because the target's ivCancel field is nulled during unbind, yet the listener
   * still has to be removed from this view.
   */
  private View cancelView;

  @UiThread
  public CartServiceDialog_ViewBinding(final CartServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    // One lookup serves both the field and the click binding, so the missing-view message names
    // both.
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener passes the click to target.onClick; repeat clicks that land before
    // its posted re-enable are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rvSpecification, "field 'rvSpecification'", RecyclerView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tvCart, "field 'tvCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvSpecification = null;
    target.tvBuy = null;
    target.tvCart = null;

    // Detaches the listener so the view no longer holds the anonymous class that refers to the
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
