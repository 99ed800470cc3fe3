/*
 * Attaches AttributeDialog's ivCancel and rvDiaAttr fields to views found under a source view and
 * routes ivCancel clicks to the dialog's onClick; unbind undoes all of it. The ivCancel view is
 * kept in its own field so its click listener can still be removed after the dialog's fields are
 * nulled.
 */
package com.valberio.shop.module.product.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class AttributeDialog_ViewBinding implements Unbinder {
  private AttributeDialog target;

  private View ivCancelView;

  @UiThread
  public AttributeDialog_ViewBinding(AttributeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener drops a click that arrives while an earlier one is being delivered,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDiaAttr = Utils.findRequiredViewAsType(source, R.id.rvDiaAttr, "field 'rvDiaAttr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeDialog target = this.target;
    // target is cleared just below, so a second unbind throws instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvDiaAttr = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
