/*
 * Wires the views of an SKUDialog to its fields and sends taps on the cancel icon to its onClick.
 * The constructor looks up each view by id in source and writes it straight into the target's
 * package-visible fields. It keeps the cancel view so that unbind can detach its listener later.
 * unbind clears every field and that listener, and works only once per binding.
 */
package com.valberio.shop.module.product.widget;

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

public class SKUDialog_ViewBinding implements Unbinder {
  private SKUDialog target;

  private View cancelView;

  @UiThread
  public SKUDialog_ViewBinding(final SKUDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the field when source lacks the id, so
    // the inflated layout must contain every one of these views.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tvProTitle, "field 'tvProTitle'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rvSpecification, "field 'rvSpecification'", RecyclerView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tvCart, "field 'tvCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKUDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared means a second unbind call fails the null
    // check above and throws.
    this.target = null;

    target.ivLogo = null;
    target.tvProTitle = null;
    target.tvCurrentPrice = null;
    target.tvOriginal = null;
    target.ivCancel = null;
    target.rvSpecification = null;
    target.tvBuy = null;
    target.tvCart = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
