/*
 * Connects AfterSaleApplyAct's view fields to the views in its layout and routes clicks on the
 * commit button to the activity's onClick. The constructor resolves each id inside the given root
 * view and writes it into the activity's field. unbind undoes that by clearing the fields and the
 * listener, and it may run only once per binding.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class AfterSaleApplyAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind call is detected.
   */
  private AfterSaleApplyAct target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public AfterSaleApplyAct_ViewBinding(AfterSaleApplyAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type, so a layout lacking any of these ids cannot be bound.
    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'",Toolbar.class);
    target.mContentView = Utils.findRequiredViewAsType(source,R.id.content,"field 'mContentView'",EditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source,R.id.name,"field 'mNameView'",EditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source,R.id.phone,"field 'mPhoneView'",EditText.class);
    target.mContentSizeView = Utils.findRequiredViewAsType(source,R.id.content_size,"field 'mContentSizeView'",TextView.class);
    clickView = Utils.findRequiredView(source,R.id.commit,"method 'onClick'");
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap reaches onClick once.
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
    AfterSaleApplyAct target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContentView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mContentSizeView = null;

    // The anonymous listener captured the constructor's target, so removing it is what drops the
    // view's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
