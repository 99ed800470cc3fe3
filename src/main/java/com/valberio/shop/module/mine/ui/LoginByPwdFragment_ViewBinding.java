/*
 * Binds the password-login fragment's two inputs, error tip and next-step view into a
 * LoginByPwdFragment target. It sends taps on next-step and forget-password to target.onClick
 * through debouncing listeners. Each lookup is required, so a missing id or a wrong type fails the
 * constructor with an error naming the field. unbind nulls the fields and removes both listeners
 * through the saved references, and it may run only once.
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

public class LoginByPwdFragment_ViewBinding implements Unbinder {
  private LoginByPwdFragment target;

  /**
   * The forget-password view has no field in the target, so this is its only reference and the one
   * unbind uses.
   */
  private View viewForgetPwd;

  private View viewNextStep;

  @UiThread
  public LoginByPwdFragment_ViewBinding(final LoginByPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mLoginNameView = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginNameView'", CustomEditTextWithActionView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", CustomEditTextWithActionView.class);
    target.mErrorTipView = Utils.findRequiredViewAsType(source, R.id.error_tip, "field 'mErrorTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStepView' and method 'onClick'");
    target.mNextStepView = view;
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    viewForgetPwd = view;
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
    // The target is nulled first, so a second unbind throws.
    LoginByPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginNameView = null;
    target.mPasswordView = null;
    target.mErrorTipView = null;
    target.mNextStepView = null;

    // Both listeners are detached through the saved views, since the target's fields were already
    // cleared above.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
