/*
 * Wires the fragment's three buttons to its onClick through debouncing listeners and stores the
 * call button in mConnectDesignView. Unbind drops those listeners and references. Each button
 * reference is kept here only so that unbind can detach its listener.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ConnectDesignerFrag_ViewBinding implements Unbinder {
  private ConnectDesignerFrag target;

  private View connectDesignButton;

  private View waitKfButton;

  private View connectStoreButton;

  @UiThread
  public ConnectDesignerFrag_ViewBinding(ConnectDesignerFrag target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if R.id.connect_design is absent from the inflated view.
    view = Utils.findRequiredView(source, R.id.connect_design, "field 'mConnectDesignView' and method 'onClick'");
    target.mConnectDesignView = view;
    connectDesignButton = view;
    // All three listeners route to the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    waitKfButton = Utils.findRequiredView(source, R.id.wait_kf, "method 'onClick'");
    waitKfButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    connectStoreButton = Utils.findRequiredView(source, R.id.connect_store, "method 'onClick'");
    connectStoreButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDesignerFrag target = this.target;
    // A second unbind hits this check because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectDesignView = null;

    // Removing the listeners stops later clicks from reaching a fragment that has been unbound.
    connectDesignButton.setOnClickListener(null);
    connectDesignButton = null;
    waitKfButton.setOnClickListener(null);
    waitKfButton = null;
    connectStoreButton.setOnClickListener(null);
    connectStoreButton = null;
  }
}
