/*
 * Binds the login screen's toolbar, tip link, radio group and radio buttons into a LoginAct
 * target. It forwards taps on the link, register, WeChat, Weibo and QQ views to target.onClick
 * through debouncing listeners. Each lookup is required, so a missing id or a wrong view type
 * fails in the constructor. The five clickable views are saved here so that unbind can detach
 * their listeners. unbind nulls the target's fields and may be called only once.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * The register and social-login views are kept only here, since the target has no fields for
   * them and unbind needs them to remove listeners.
   */
  private View viewLoginByQq;

  private View viewLink;

  private View viewRegister;

  private View viewLoginByWechat;

  private View viewLoginByWeibo;

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The link is both a field and a click source, so it is found once, then cast to TextView for
    // the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.link, "field 'mTipLink' and method 'onClick'");
    target.mTipLink = Utils.castView(view, R.id.link, "field 'mTipLink'", TextView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mLoginByMobile = Utils.findRequiredViewAsType(source, R.id.login_by_mobile, "field 'mLoginByMobile'", RadioButton.class);
    target.mLoginByPwd = Utils.findRequiredViewAsType(source, R.id.login_by_pwd, "field 'mLoginByPwd'", RadioButton.class);
    // The description names only the method, because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_wechat, "method 'onClick'");
    viewLoginByWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_weibo, "method 'onClick'");
    viewLoginByWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_qq, "method 'onClick'");
    viewLoginByQq = view;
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
    // The target is nulled before its fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTipLink = null;
    target.mRadioGroup = null;
    target.mLoginByMobile = null;
    target.mLoginByPwd = null;

    // Each saved view loses its listener and its reference, so the view no longer keeps the
    // activity alive through the listener.
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLoginByWechat.setOnClickListener(null);
    viewLoginByWechat = null;
    viewLoginByWeibo.setOnClickListener(null);
    viewLoginByWeibo = null;
    viewLoginByQq.setOnClickListener(null);
    viewLoginByQq = null;
  }
}
