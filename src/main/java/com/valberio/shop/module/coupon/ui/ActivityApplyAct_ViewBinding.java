/*
 * Binds ActivityApplyAct's seven view fields to their layout ids and attaches the join button's
 * click handler, then undoes both on unbind. The join view is also kept in joinView because it is
 * the only view with a listener, and unbind needs that reference to detach the listener after the
 * fields are cleared.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.ActivityInputView;

public class ActivityApplyAct_ViewBinding implements Unbinder {
  private ActivityApplyAct target;

  private View joinView;

  @UiThread
  public ActivityApplyAct_ViewBinding(ActivityApplyAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.inputAmount, "field 'inputAmount'", EditText.class);
    target.cancelAmount = Utils.findRequiredViewAsType(source, R.id.cancelAmount, "field 'cancelAmount'", ImageView.class);
    target.aivName = Utils.findRequiredViewAsType(source, R.id.aivName, "field 'aivName'", ActivityInputView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'activityName'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into tvJoin, stored and
    // given the listener. The message names both the field and the method in case the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap on join reaches onClick once.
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
    ActivityApplyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputAmount = null;
    target.cancelAmount = null;
    target.aivName = null;
    target.activityName = null;
    target.tvProtocol = null;
    target.tvJoin = null;

    // Detaching the listener stops the view from holding the anonymous class, which has captured
    // target.
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
