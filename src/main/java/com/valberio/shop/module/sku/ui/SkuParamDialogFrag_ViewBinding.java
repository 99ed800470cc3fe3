/*
 * Binds SkuParamDialogFrag's title and container views and sends taps on the cancel view to its
 * onClick through a debouncing listener. unbind clears both fields and the listener, and it throws
 * if called a second time.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class SkuParamDialogFrag_ViewBinding implements Unbinder {
  private SkuParamDialogFrag target;

  private View cancelClickView;

  @UiThread
  public SkuParamDialogFrag_ViewBinding(SkuParamDialogFrag target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    View view;
    // The cancel view has no field on the dialog, so it is found untyped and kept only so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuParamDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContainer = null;

    // Removing the listener releases the anonymous object that captured the dialog.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
