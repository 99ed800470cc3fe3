/*
 * Connects a WalletRechargeAct to its inflated view tree. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches click listeners that call the
 * activity's onClick; unbind undoes all of it. If a view is missing or has the wrong type, the
 * constructor fails with the quoted field or method name in its message. unbind may run only once
 * per binding.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;

public class WalletRechargeAct_ViewBinding implements Unbinder {
  private WalletRechargeAct target;

  /**
   * Held here because the confirm button has a listener but no field on the activity, so unbind
   * could not reach it any other way.
   */
  private View confirmActionView;

  private View inputDeleteView;

  @UiThread
  public WalletRechargeAct_ViewBinding(final WalletRechargeAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_delete, "field 'mInputDelete' and method 'onClick'");
    target.mInputDelete = view;
    inputDeleteView = view;
    // The debouncing listener calls doClick, which passes the same view on to onClick, where its
    // id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_action, "method 'onClick'");
    confirmActionView = view;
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
    WalletRechargeAct target = this.target;
    // A second unbind call finds target already null and throws, so the clearing below runs at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mInput = null;
    target.mInputDelete = null;
    target.mFlexboxLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
    confirmActionView.setOnClickListener(null);
    confirmActionView = null;
  }
}
