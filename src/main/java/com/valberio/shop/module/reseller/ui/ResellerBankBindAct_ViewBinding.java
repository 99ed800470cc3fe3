/*
 * Binds ResellerBankBindAct's toolbar and four bank-detail inputs to views under a layout root,
 * and routes the submit button to its onClick. The submit view is referenced only here so unbind
 * can later remove its listener. unbind nulls the activity's fields and works once per instance.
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
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerBankBindAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, where null is the guard against a second call.
   */
  private ResellerBankBindAct target;

  private View submitView;

  @UiThread
  public ResellerBankBindAct_ViewBinding(final ResellerBankBindAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each input must exist and be a CustomEditTextWithDeleteView; a missing or mismatched view
    // throws with the quoted field named.
    target.mBank = Utils.findRequiredViewAsType(source, R.id.reseller_bank, "field 'mBank'", CustomEditTextWithDeleteView.class);
    target.mBankAddress = Utils.findRequiredViewAsType(source, R.id.reseller_bank_address, "field 'mBankAddress'", CustomEditTextWithDeleteView.class);
    target.mAccountCardHolder = Utils.findRequiredViewAsType(source, R.id.reseller_account_card_holder, "field 'mAccountCardHolder'", CustomEditTextWithDeleteView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.reseller_account, "field 'mAccount'", CustomEditTextWithDeleteView.class);
    // submit only takes clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // Repeat taps in quick succession are dropped, so one double tap does not submit twice.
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
    ResellerBankBindAct target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBank = null;
    target.mBankAddress = null;
    target.mAccountCardHolder = null;
    target.mAccount = null;

    // Removing the listener releases the activity captured by the anonymous listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
