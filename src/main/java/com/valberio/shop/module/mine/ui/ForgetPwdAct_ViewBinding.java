/*
 * Finds the forgot-password screen's views in a source view tree and stores them in the fields of
 * a ForgetPwdAct target. Taps on the next-step, final-step and resend-captcha views are forwarded
 * to target.onClick, which tells them apart by view id. The constructor does every lookup at once,
 * so each id must be in the layout or construction fails with an error that names the field. The
 * three clickable views are also kept here so that unbind can detach their listeners after it has
 * cleared the target's fields. unbind may run only once.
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

public class ForgetPwdAct_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null here means the bindings were already cleared.
   */
  private ForgetPwdAct target;

  /**
   * Kept apart from target.mNextStepView because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View viewNextStep;

  private View viewFinalStep;

  private View viewResendCaptcha;

  /**
   * Runs on the UI thread and fills the target's fields straight from source, so the layout must
   * already be inflated into source.
   */
  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputMobileLayout = Utils.findRequiredView(source, R.id.input_mobile_layout, "field 'mInputMobileLayout'");
    target.mInputCaptchaLayout = Utils.findRequiredView(source, R.id.input_captcha_layout, "field 'mInputCaptchaLayout'");
    target.mInputNewPwdLayout = Utils.findRequiredView(source, R.id.input_new_pwd_layout, "field 'mInputNewPwdLayout'");
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", CustomEditTextWithActionView.class);
    target.mNewPwdView = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwdView'", CustomEditTextWithActionView.class);
    // One view both fills a field and gets a listener, so the description names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStepView' and method 'onClick'");
    target.mNextStepView = view;
    viewNextStep = view;
    // The debouncing listener drops rapid repeat taps and then calls target.onClick, where the
    // view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.final_step, "field 'mFinalStepView' and method 'onClick'");
    target.mFinalStepView = view;
    viewFinalStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCaptchaMobileSourceView = Utils.findRequiredViewAsType(source, R.id.captcha_mobile_source, "field 'mCaptchaMobileSourceView'", TextView.class);
    target.mCaptchaErrorTipView = Utils.findRequiredViewAsType(source, R.id.captcha_error_tip, "field 'mCaptchaErrorTipView'", TextView.class);
    target.mResetErrorTipView = Utils.findRequiredViewAsType(source, R.id.reset_error_tip, "field 'mResetErrorTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_captcha, "field 'mResendCaptchaView' and method 'onClick'");
    // castView checks that the found view is a TextView; the uncast reference is the one kept for
    // removing the listener.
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
    // The target is copied to a local so the field can be nulled first; a second unbind then finds
    // null and throws.
    ForgetPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mInputMobileLayout = null;
    target.mInputCaptchaLayout = null;
    target.mInputNewPwdLayout = null;
    target.mMobileView = null;
    target.mNewPwdView = null;
    target.mNextStepView = null;
    target.mFinalStepView = null;
    target.mCaptchaMobileSourceView = null;
    target.mCaptchaErrorTipView = null;
    target.mResetErrorTipView = null;
    target.mResendCaptchaView = null;
    target.mPinEditTextView = null;

    // Listeners are removed through the saved references, because the target's own fields were
    // nulled just above.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewFinalStep.setOnClickListener(null);
    viewFinalStep = null;
    viewResendCaptcha.setOnClickListener(null);
    viewResendCaptcha = null;
  }
}
