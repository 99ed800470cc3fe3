/*
 * Binds SettingAct's toolbar and relate-store item and attaches debouncing listeners to
 * relate_store_manage, address_manage, user_info_manage and logout, each calling
 * SettingAct.onClick. A lookup throws IllegalStateException if an id is missing or a typed view
 * has the wrong class. unbind clears both fields and all four listeners, and it throws if it has
 * already been called.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind.
   */
  private SettingAct target;

  private View relateStoreView;

  /**
   * The address, user-info and logout views have no activity field, so they are kept only to
   * detach their listeners later.
   */
  private View addressManageView;

  private View userInfoManageView;

  private View logoutView;

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relate_store_manage, "field 'mRelateStore' and method 'onClick'");
    // Casting into CustomMineBottomMenuItem lets the presenter configure the item through
    // getRelateStoreItem.
    target.mRelateStore = Utils.castView(view, R.id.relate_store_manage, "field 'mRelateStore'", CustomMineBottomMenuItem.class);
    relateStoreView = view;
    // The debouncing listener drops a fast second tap, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manage, "method 'onClick'");
    addressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_manage, "method 'onClick'");
    userInfoManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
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
    SettingAct target = this.target;
    // Fails fast on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRelateStore = null;

    // Clearing the listeners breaks the path from these views back to the activity through the
    // captured target.
    relateStoreView.setOnClickListener(null);
    relateStoreView = null;
    addressManageView.setOnClickListener(null);
    addressManageView = null;
    userInfoManageView.setOnClickListener(null);
    userInfoManageView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
