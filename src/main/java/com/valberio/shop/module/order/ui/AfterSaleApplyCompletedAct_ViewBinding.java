/*
 * Connects AfterSaleApplyCompletedAct's toolbar field to its layout and sends clicks on the
 * view-apply-list button to the activity's onClick. unbind clears both the field and the listener,
 * and it may be called once.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class AfterSaleApplyCompletedAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a later unbind throw.
   */
  private AfterSaleApplyCompletedAct target;

  /**
   * Remembered so unbind can take the listener off the same button.
   */
  private View clickView;

  @UiThread
  public AfterSaleApplyCompletedAct_ViewBinding(AfterSaleApplyCompletedAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    // Throws if the layout has no view-apply-list view, so the screen cannot be bound without that
    // button.
    clickView = Utils.findRequiredView(source,R.id.view_apply_list,"method 'onClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(View groups) {
        target.onClick(groups);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleApplyCompletedAct target = this.target;
    // Calling unbind twice is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // The listener holds the activity through its captured constructor argument, so clearing it
    // releases that reference.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
