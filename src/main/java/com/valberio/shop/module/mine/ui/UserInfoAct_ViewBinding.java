/*
 * Attaches UserInfoAct's view fields to views found under a source view. Clicks on the avatar tip
 * are routed to target.onClick through a debouncing listener. unbind detaches everything and may
 * run only once; a second call throws because the target reference is cleared first.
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

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View tipView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target, View source) {
    this.target = target;

    // Each findRequired call fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout without these ids cannot bind.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatar'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mUserMobile'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.user_avatar_tip, "method 'onClick'");
    // Kept so unbind can remove the listener it installs here.
    tipView = view;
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
    UserInfoAct target = this.target;
    // Checking before nulling makes a repeated unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;

    tipView.setOnClickListener(null);
    tipView = null;
  }
}
