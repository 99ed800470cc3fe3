/*
 * Binds the result screen's toolbar and sends taps on the finish view to its onClick, which closes
 * the screen. unbind clears the toolbar field and detaches that listener.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerResultAct_ViewBinding implements Unbinder {
  private ResellerResultAct target;

  /**
   * The finish view is held only here, since the activity keeps no field for it; this reference
   * lets unbind remove its listener.
   */
  private View finish;

  @UiThread
  public ResellerResultAct_ViewBinding(final ResellerResultAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finish = view;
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
    ResellerResultAct target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    finish.setOnClickListener(null);
    finish = null;
  }
}
