/*
 * Binds ResellerBankAct's toolbar and two text fields, and routes the bank_card_edit button to its
 * onClick. The button is referenced only here, so that unbind can remove its listener. unbind
 * works once.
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

public class ResellerBankAct_ViewBinding implements Unbinder {
  private ResellerBankAct target;

  private View bankCardEditView;

  @UiThread
  public ResellerBankAct_ViewBinding(final ResellerBankAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mAccountCard = Utils.findRequiredViewAsType(source, R.id.account_card, "field 'mAccountCard'", TextView.class);
    // bank_card_edit is a click target only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.bank_card_edit, "method 'onClick'");
    bankCardEditView = view;
    // Repeat taps in quick succession are dropped, so the bind screen is not started twice from
    // one double tap.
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
    ResellerBankAct target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBankName = null;
    target.mAccountCard = null;

    // Detaching the listener drops its captured reference to the activity.
    bankCardEditView.setOnClickListener(null);
    bankCardEditView = null;
  }
}
