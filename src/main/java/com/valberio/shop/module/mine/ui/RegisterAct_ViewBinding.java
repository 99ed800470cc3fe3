/*
 * Binds RegisterAct's fields to the inflated layout and wires five clickable ids (login, link,
 * next_step, resend_captcha, scan) to RegisterAct.onClick through debouncing listeners. Each
 * lookup throws IllegalStateException at once if the id is absent or, for a typed field, the view
 * has the wrong class. Clickable views are kept privately so unbind can strip their listeners.
 * unbind nulls every bound field and can succeed only once.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * target stays non-null until unbind, and it is what detects a second unbind.
   */
  private RegisterAct target;

  private View loginView;

  private View tipLinkView;

  private View nextStepView;

  private View resendCaptchaView;

  /**
   * scan has no field on the activity, so this is its only reference.
   */
  private View scanView;

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    // The field is the support library Toolbar, so a view of any other class under this id fails
    // the type check.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "field 'mLoginView' and method 'onClick'");
    target.mLoginView = view;
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // link is looked up untyped first so the same view can be both cast into mTipLink and kept as
    // tipLinkView for unbind.
    view = Utils.findRequiredView(source, R.id.link, "field 'mTipLink' and method 'onClick'");
    target.mTipLink = Utils.castView(view, R.id.link, "field 'mTipLink'", TextView.class);
    tipLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stage containers are plain View fields, so they need no cast.
    target.mInputCodeLayout = Utils.findRequiredView(source, R.id.input_code_layout, "field 'mInputCodeLayout'");
    target.mInputMobileLayout = Utils.findRequiredView(source, R.id.input_mobile_layout, "field 'mInputMobileLayout'");
    target.mInputCaptchaLayout = Utils.findRequiredView(source, R.id.input_captcha_layout, "field 'mInputCaptchaLayout'");
    target.mActionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'mActionLayout'");
    target.mInviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCodeView'", CustomEditTextWithActionView.class);
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", CustomEditTextWithActionView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStepView' and method 'onClick'");
    target.mNextStepView = view;
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCaptchaMobileSourceView = Utils.findRequiredViewAsType(source, R.id.captcha_mobile_source, "field 'mCaptchaMobileSourceView'", TextView.class);
    target.mErrorTipView = Utils.findRequiredViewAsType(source, R.id.error_tip, "field 'mErrorTipView'", TextView.class);
    target.mCaptchaErrorTipView = Utils.findRequiredViewAsType(source, R.id.captcha_error_tip, "field 'mCaptchaErrorTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_captcha, "field 'mResendCaptchaView' and method 'onClick'");
    target.mResendCaptchaView = Utils.castView(view, R.id.resend_captcha, "field 'mResendCaptchaView'", TextView.class);
    resendCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookup guarantees a CustomPinEntryEditText, which RegisterAct.initData needs in
    // order to register its pin listener.
    target.mPinEditTextView = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mPinEditTextView'", CustomPinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    scanView = view;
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
    RegisterAct target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLoginView = null;
    target.mTipLink = null;
    target.mInputCodeLayout = null;
    target.mInputMobileLayout = null;
    target.mInputCaptchaLayout = null;
    target.mActionLayout = null;
    target.mInviteCodeView = null;
    target.mMobileView = null;
    target.mNextStepView = null;
    target.mCaptchaMobileSourceView = null;
    target.mErrorTipView = null;
    target.mCaptchaErrorTipView = null;
    target.mResendCaptchaView = null;
    target.mPinEditTextView = null;

    // Removing the listeners drops each view's indirect reference to the activity through the
    // captured target.
    loginView.setOnClickListener(null);
    loginView = null;
    tipLinkView.setOnClickListener(null);
    tipLinkView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    resendCaptchaView.setOnClickListener(null);
    resendCaptchaView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
