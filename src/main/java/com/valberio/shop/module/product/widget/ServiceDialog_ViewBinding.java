/*
 * Wires the views of a ServiceDialog to its fields. Taps on the cancel icon go through a listener
 * that drops rapid repeat taps and then reach the dialog's onClick, which dismisses it. Each
 * lookup throws an exception naming the field when source lacks the id. unbind clears the fields
 * and the kept cancel listener, and it throws if called twice because target is set to null first.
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

public class ServiceDialog_ViewBinding implements Unbinder {
  private ServiceDialog target;

  private View cancelView;

  @UiThread
  public ServiceDialog_ViewBinding(final ServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rvDiaAttr = Utils.findRequiredViewAsType(source, R.id.rvDiaAttr, "field 'rvDiaAttr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvTips = null;
    target.rvDiaAttr = null;

    // Removing the listener stops the cancel view from holding a path back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
