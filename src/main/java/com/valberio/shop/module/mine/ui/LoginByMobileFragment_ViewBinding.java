/*
 * Binds the captcha-login fragment's two step layouts, mobile input, hint texts, resend text and
 * pin field into a LoginByMobileFragment target. Taps on next-step and resend-captcha go to
 * target.onClick through debouncing listeners. Every lookup is required, so a missing id or a
 * wrong type stops construction with an error that names the field. unbind clears the fields, then
 * removes the two listeners through the references saved here, and a second call throws.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class LoginByMobileFragment_ViewBinding implements Unbinder {
  private LoginByMobileFragment target;

  /**
   * The two clickable views are kept here as well as in the target, because unbind nulls the
   * target's copies before it detaches the listeners.
   */
  private View viewNextStep;

  private View viewResendCaptcha;

  @UiThread
  public LoginByMobileFragment_ViewBinding(final LoginByMobileFragment target, View source) {
    this.target = target;

    View view;
    target.mInputMobileLayout = Utils.findRequiredView(source, R.id.input_mobile_layout, "field 'mInputMobileLayout'");
    target.mInputCaptchaLayout = Utils.findRequiredView(source, R.id.input_captcha_layout, "field 'mInputCaptchaLayout'");
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", CustomEditTextWithActionView.class);
    // The same view fills mNextStepView and receives the click listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStepView' and method 'onClick'");
    target.mNextStepView = view;
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCaptchaMobileSourceView = Utils.findRequiredViewAsType(source, R.id.captcha_mobile_source, "field 'mCaptchaMobileSourceView'", TextView.class);
    target.mCaptchaErrorTipView = Utils.findRequiredViewAsType(source, R.id.captcha_error_tip, "field 'mCaptchaErrorTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_captcha, "field 'mResendCaptchaView' and method 'onClick'");
    // The view is cast to TextView for the field, while the uncast view keeps the listener.
    target.mResendCaptchaView = Utils.castView(view, R.id.resend_captcha, "field 'mResendCaptchaView'", TextView.class);
    viewResendCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPinEditTextView = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mPinEditTextView'", CustomPinEntryEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a repeated unbind finds null and throws
    // IllegalStateException.
    LoginByMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputMobileLayout = null;
    target.mInputCaptchaLayout = null;
    target.mMobileView = null;
    target.mNextStepView = null;
    target.mCaptchaMobileSourceView = null;
    target.mCaptchaErrorTipView = null;
    target.mResendCaptchaView = null;
    target.mPinEditTextView = null;

    // The listeners are cleared through the saved views, because the target's fields are already
    // null at this point.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewResendCaptcha.setOnClickListener(null);
    viewResendCaptcha = null;
  }
}
