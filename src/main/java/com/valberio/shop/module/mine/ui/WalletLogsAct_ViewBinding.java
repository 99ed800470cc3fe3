/*
 * Binds WalletLogsAct's toolbar, recycler view, app bar, title and balance text views from the
 * inflated layout. Clicks on the back icon and the recharge button are sent to
 * WalletLogsAct.onClick, and only those two views keep private references here. unbind nulls every
 * activity field and then removes the two listeners. It throws if it is called again.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class WalletLogsAct_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private WalletLogsAct target;

  /**
   * Kept alongside the activity's ivBack and recharge fields so the listeners can still be removed
   * after unbind nulls those fields.
   */
  private View viewBack;

  private View viewRecharge;

  /**
   * Runs on the UI thread and throws IllegalStateException, naming the field, for any id missing
   * from source or bound to a view of the wrong class. This includes the CustomRecyclerView and
   * AppBarLayout lookups.
   */
  @UiThread
  public WalletLogsAct_ViewBinding(final WalletLogsAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeat taps until its re-enable runs on the main thread, so a
    // quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewTitleBar is a plain View with no listener, so it is bound untyped and needs no cleanup
    // beyond nulling the field.
    target.viewTitleBar = Utils.findRequiredView(source, R.id.viewTitleBar, "field 'viewTitleBar'");
    target.tvSoftVoucher = Utils.findRequiredViewAsType(source, R.id.tvSoftVoucher, "field 'tvSoftVoucher'", TextView.class);
    target.tvSoftVoucherText = Utils.findRequiredViewAsType(source, R.id.tvSoftVoucherText, "field 'tvSoftVoucherText'", TextView.class);
    target.tvVoucherText = Utils.findRequiredViewAsType(source, R.id.tvVoucherText, "field 'tvVoucherText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletLogsAct target = this.target;
    // Stops a second unbind from calling setOnClickListener on the references that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCRView = null;
    target.mAppBarLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.balance = null;
    target.tvRecharge = null;
    target.tvVoucher = null;
    target.recharge = null;
    target.viewTitleBar = null;
    target.tvSoftVoucher = null;
    target.tvSoftVoucherText = null;
    target.tvVoucherText = null;

    // The anonymous listeners capture the final target, so detaching them ends the views'
    // reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
