/*
 * Binds the views of the MineFrag layout into the fragment's fields and sends every click this
 * binding registers to the single MineFrag.onClick(View), which has to tell the sources apart by
 * view id. The constructor looks up each id under the supplied root view and assigns the matching
 * target field where one exists. It also keeps its own reference to every clickable view so that
 * unbind can detach the listeners later. unbind leaves both the target's view fields and these
 * references null, and a second call throws.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

/**
 * ButterKnife Unbinder for MineFrag: one instance holds the bindings for one inflated view tree,
 * and those bindings end with a single unbind call.
 */
public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private MineFrag target;

  /**
   * Each of these private fields keeps a clickable view only so that unbind can call
   * setOnClickListener(null) on it. For the order, setting, scan, recharge, withdraw, logo, user
   * and egg views the fragment has no field, so this is the only reference to them.
   */
  private View viewUnLoginTip;

  private View viewFavorite;

  private View viewReport;

  private View viewStore;

  private View viewJoin;

  private View viewJoinUs;

  private View viewPartnerLevelLayout;

  private View viewWalletLayout;

  private View viewMineActivity;

  private View viewOrderAll;

  private View viewOrderWaitPay;

  private View viewOrderWaitDelivery;

  private View viewOrderWaitReceive;

  private View viewAfterSale;

  private View viewActionSetting;

  private View viewInvitationCode;

  private View viewScan;

  private View viewRecharge;

  private View viewAllOrder;

  private View viewWithdraw;

  private View viewLogo;

  private View viewUserLayout;

  private View viewPaintedEgg;

  /**
   * Looks up every required id under source and wires the clicks, so it must run on the UI thread.
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException, whose
   * message quotes the field or method description string. A layout change therefore fails here
   * rather than as a later NullPointerException.
   */
  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup; its value is copied into the target field
    // and the private field before the next lookup overwrites it.
    View view;
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mUserMobile'", TextView.class);
    // The untyped lookup is used because the fragment field is a plain View. That same object also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.un_login_tip, "field 'mUnLoginTip' and method 'onClick'");
    target.mUnLoginTip = view;
    viewUnLoginTip = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onClick once. doClick only forwards the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.waitPayPop = Utils.findRequiredViewAsType(source, R.id.wait_pay_pop, "field 'waitPayPop'", TextView.class);
    target.waitDeliveryPop = Utils.findRequiredViewAsType(source, R.id.wait_delivery_pop, "field 'waitDeliveryPop'", TextView.class);
    target.waitReceivePop = Utils.findRequiredViewAsType(source, R.id.wait_receive_pop, "field 'waitReceivePop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClick'");
    // When a field is typed more narrowly than View, the view is first found untyped and then cast
    // with castView. The untyped reference is the one kept for removing the listener.
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", TextView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = view;
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.levelLogo = Utils.findRequiredViewAsType(source, R.id.levelLogo, "field 'levelLogo'", ImageView.class);
    target.applyInfo = Utils.findRequiredViewAsType(source, R.id.applyInfo, "field 'applyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
    target.store = Utils.castView(view, R.id.store, "field 'store'", TextView.class);
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.walletTotal = Utils.findRequiredViewAsType(source, R.id.walletTotal, "field 'walletTotal'", TextView.class);
    target.walletWorth = Utils.findRequiredViewAsType(source, R.id.walletWorth, "field 'walletWorth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joinUs, "field 'joinUs' and method 'onClick'");
    target.joinUs = view;
    viewJoinUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id partnerLevelLayout is stored in the fragment field partnerLayout, and the description
    // string names that field, so a failing lookup here reports 'partnerLayout'.
    view = Utils.findRequiredView(source, R.id.partnerLevelLayout, "field 'partnerLayout' and method 'onClick'");
    target.partnerLayout = view;
    viewPartnerLevelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.partnerIcon = Utils.findRequiredViewAsType(source, R.id.partnerIcon, "field 'partnerIcon'", ImageView.class);
    target.zxyjTag = Utils.findRequiredViewAsType(source, R.id.zxyjTag, "field 'zxyjTag'", TextView.class);
    target.partnerLevel = Utils.findRequiredViewAsType(source, R.id.partnerLevel, "field 'partnerLevel'", TextView.class);
    target.partnerMore = Utils.findRequiredViewAsType(source, R.id.partnerMore, "field 'partnerMore'", TextView.class);
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.inviteNum, "field 'inviteNum'", TextView.class);
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.inviteText, "field 'inviteText'", TextView.class);
    target.canWithdrawal = Utils.findRequiredViewAsType(source, R.id.canWithdrawal, "field 'canWithdrawal'", TextView.class);
    target.canWithdrawalText = Utils.findRequiredViewAsType(source, R.id.canWithdrawalText, "field 'canWithdrawalText'", TextView.class);
    target.totalReseller = Utils.findRequiredViewAsType(source, R.id.totalReseller, "field 'totalReseller'", TextView.class);
    target.totalResellerText = Utils.findRequiredViewAsType(source, R.id.totalResellerText, "field 'totalResellerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walletLayout, "field 'walletLayout' and method 'onClick'");
    target.walletLayout = view;
    viewWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    // These two separators are plain Views with no click handling, so they are only bound and play
    // no part in the listener cleanup.
    target.viewLineOne = Utils.findRequiredView(source, R.id.viewLineOne, "field 'viewLineOne'");
    target.viewLineTwo = Utils.findRequiredView(source, R.id.viewLineTwo, "field 'viewLineTwo'");
    view = Utils.findRequiredView(source, R.id.mineActivity, "field 'mineActivity' and method 'onClick'");
    target.mineActivity = view;
    viewMineActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only as click sources with no fragment field. If the private
    // reference were dropped, unbind could not remove their listeners.
    view = Utils.findRequiredView(source, R.id.order_all, "method 'onClick'");
    viewOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_pay, "method 'onClick'");
    viewOrderWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_delivery, "method 'onClick'");
    viewOrderWaitDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_receive, "method 'onClick'");
    viewOrderWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale, "method 'onClick'");
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'onClick'");
    viewActionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_code, "method 'onClick'");
    viewInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrder, "method 'onClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onClick'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userLayout, "method 'onClick'");
    viewUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paintedEgg, "method 'onClick'");
    viewPaintedEgg = view;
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
    MineFrag target = this.target;
    // A second call fails fast here instead of dereferencing the listener fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above even if this one stops partway.
    this.target = null;

    // Drops the fragment's reference to every bound view, so the fragment no longer holds the old
    // view tree through these fields.
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;
    target.mUnLoginTip = null;
    target.mToolbar = null;
    target.waitPayPop = null;
    target.waitDeliveryPop = null;
    target.waitReceivePop = null;
    target.favorite = null;
    target.report = null;
    target.levelLogo = null;
    target.applyInfo = null;
    target.store = null;
    target.join = null;
    target.walletTotal = null;
    target.walletWorth = null;
    target.joinUs = null;
    target.partnerLayout = null;
    target.partnerIcon = null;
    target.zxyjTag = null;
    target.partnerLevel = null;
    target.partnerMore = null;
    target.inviteNum = null;
    target.inviteText = null;
    target.canWithdrawal = null;
    target.canWithdrawalText = null;
    target.totalReseller = null;
    target.totalResellerText = null;
    target.walletLayout = null;
    target.versionName = null;
    target.viewLineOne = null;
    target.viewLineTwo = null;
    target.mineActivity = null;

    // Each anonymous listener captures the final target from the constructor. Removing the
    // listener is what breaks the link from these views back to the fragment.
    viewUnLoginTip.setOnClickListener(null);
    viewUnLoginTip = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewJoinUs.setOnClickListener(null);
    viewJoinUs = null;
    viewPartnerLevelLayout.setOnClickListener(null);
    viewPartnerLevelLayout = null;
    viewWalletLayout.setOnClickListener(null);
    viewWalletLayout = null;
    viewMineActivity.setOnClickListener(null);
    viewMineActivity = null;
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
    viewOrderWaitPay.setOnClickListener(null);
    viewOrderWaitPay = null;
    viewOrderWaitDelivery.setOnClickListener(null);
    viewOrderWaitDelivery = null;
    viewOrderWaitReceive.setOnClickListener(null);
    viewOrderWaitReceive = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewActionSetting.setOnClickListener(null);
    viewActionSetting = null;
    viewInvitationCode.setOnClickListener(null);
    viewInvitationCode = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewUserLayout.setOnClickListener(null);
    viewUserLayout = null;
    viewPaintedEgg.setOnClickListener(null);
    viewPaintedEgg = null;
  }
}
