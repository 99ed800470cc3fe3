/*
 * Binds PartsDialog's ivCancel and rvDiaProd fields to views under a source view and sends
 * ivCancel clicks to the dialog's onClick through a debouncing listener. Both views are required,
 * so a layout missing either id fails at bind time. unbind may run once: it nulls the dialog's
 * fields and removes the click listener from the stored ivCancel view, and a second call throws.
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

public class PartsDialog_ViewBinding implements Unbinder {
  private PartsDialog target;

  private View ivCancelView;

  @UiThread
  public PartsDialog_ViewBinding(PartsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDiaProd = Utils.findRequiredViewAsType(source, R.id.rvDiaProd, "field 'rvDiaProd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvDiaProd = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
