/*
 * Binds ResellerAct's fields to views found under a layout root and routes taps on seven views to
 * its onClick. The constructor looks up each id, assigns the activity's fields and installs a
 * debouncing listener on every click target. It keeps its own reference to each click target so
 * unbind can later detach the listeners and null the activity's fields. unbind works once per
 * instance.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null also marks the binding as already
   * cleared.
   */
  private ResellerAct target;

  /**
   * This and the other View fields below are held only so unbind can remove their listeners; none
   * of them is exposed to the activity.
   */
  private View resellerCodeView;

  private View drawOutView;

  private View invitationView;

  private View orderView;

  private View commissionView;

  private View bankView;

  private View helpView;

  @UiThread
  public ResellerAct_ViewBinding(final ResellerAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mTotalEnableAmount = Utils.findRequiredViewAsType(source, R.id.total_enable_amount, "field 'mTotalEnableAmount'", TextView.class);
    target.mWaitInAmount = Utils.findRequiredViewAsType(source, R.id.wait_in_amount, "field 'mWaitInAmount'", TextView.class);
    target.mTotalInAmount = Utils.findRequiredViewAsType(source, R.id.total_in_amount, "field 'mTotalInAmount'", TextView.class);
    // reseller_code is both a field and a click target, so it is looked up once and the same view
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.reseller_code, "field 'mResellerCode' and method 'onClick'");
    target.mResellerCode = view;
    resellerCodeView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From draw_out on, the views are click targets only, so no field on the activity is set for
    // them.
    view = Utils.findRequiredView(source, R.id.draw_out, "method 'onClick'");
    drawOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reseller_invitation, "method 'onClick'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reseller_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reseller_commission, "method 'onClick'");
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reseller_bank, "method 'onClick'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onClick'");
    helpView = view;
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
    ResellerAct target = this.target;
    // A second call finds target null and throws instead of dereferencing nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer keeps the activity reachable.
    this.target = null;

    target.mToolbar = null;
    target.mLevel = null;
    target.mTotalEnableAmount = null;
    target.mWaitInAmount = null;
    target.mTotalInAmount = null;
    target.mResellerCode = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it alive.
    resellerCodeView.setOnClickListener(null);
    resellerCodeView = null;
    drawOutView.setOnClickListener(null);
    drawOutView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
