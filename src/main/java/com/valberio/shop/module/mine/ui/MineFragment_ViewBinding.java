/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view in
 * source, stores the ones with fields into the fragment, and attaches a debouncing listener to
 * each clickable view that forwards to MineFragment.onClick. Clickable views are also kept in this
 * binder's private fields so unbind can detach their listeners. unbind clears target first, so it
 * works once and a second call throws IllegalStateException.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

/**
 * target is non-null from construction until unbind, and it doubles as the guard against a
 * repeated unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These private references exist so unbind can remove listeners. For ids like all_order or
   * action_msg, which have no fragment field, they are the only reference kept.
   */
  private View mineCodeView;

  private View resellerView;

  private View unLoginTipView;

  private View coinsView;

  private View allOrderView;

  private View orderWaitPayView;

  private View orderWaitDeliveryView;

  private View orderWaitReceiveView;

  private View afterSaleView;

  private View actionSettingView;

  private View actionMsgView;

  private View aboutUsView;

  private View callCenterView;

  private View couponView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the class, so user_avatar must be an ImageView or binding
    // fails.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mUserMobile'", TextView.class);
    // view is reused for each clickable id. It is looked up once, cast into the fragment field if
    // there is one, kept for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_code, "field 'mMineCode' and method 'onClick'");
    target.mMineCode = Utils.castView(view, R.id.mine_code, "field 'mMineCode'", CustomMineBottomMenuItem.class);
    mineCodeView = view;
    // DebouncingOnClickListener drops further taps until it re-enables itself through a
    // main-thread post, so a fast double tap starts one activity, not two. The anonymous listener
    // captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reseller, "field 'mReseller' and method 'onClick'");
    target.mReseller = Utils.castView(view, R.id.reseller, "field 'mReseller'", CustomMineBottomMenuItem.class);
    resellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_login_tip, "field 'mUnLoginTip' and method 'onClick'");
    // un_login_tip and coins are plain View fields, so they are assigned without a cast.
    target.mUnLoginTip = view;
    unLoginTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coins, "field 'coins' and method 'onClick'");
    target.coins = view;
    coinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids bind only the click method. The fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_pay, "method 'onClick'");
    orderWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_delivery, "method 'onClick'");
    orderWaitDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_receive, "method 'onClick'");
    orderWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale, "method 'onClick'");
    afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'onClick'");
    actionSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_msg, "method 'onClick'");
    actionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_center, "method 'onClick'");
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target before anything else makes a second unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree once the view is gone.
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;
    target.mMineCode = null;
    target.mReseller = null;
    target.mUnLoginTip = null;
    target.coins = null;

    // Each listener captures target, so removing it means a view that outlives this binding can no
    // longer call into the fragment.
    mineCodeView.setOnClickListener(null);
    mineCodeView = null;
    resellerView.setOnClickListener(null);
    resellerView = null;
    unLoginTipView.setOnClickListener(null);
    unLoginTipView = null;
    coinsView.setOnClickListener(null);
    coinsView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    orderWaitPayView.setOnClickListener(null);
    orderWaitPayView = null;
    orderWaitDeliveryView.setOnClickListener(null);
    orderWaitDeliveryView = null;
    orderWaitReceiveView.setOnClickListener(null);
    orderWaitReceiveView = null;
    afterSaleView.setOnClickListener(null);
    afterSaleView = null;
    actionSettingView.setOnClickListener(null);
    actionSettingView = null;
    actionMsgView.setOnClickListener(null);
    actionMsgView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    callCenterView.setOnClickListener(null);
    callCenterView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
