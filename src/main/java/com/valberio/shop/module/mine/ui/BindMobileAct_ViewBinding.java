/*
 * Binds BindMobileAct's toolbar, two step layouts, phone input, texts and pin field by id. It
 * wires the next-step, resend and link views to the activity's onClick through debounced
 * listeners. Each wired view is also kept here, so unbind can detach its listener after the
 * activity's fields are nulled. unbind runs once; a second call throws IllegalStateException.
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

public class BindMobileAct_ViewBinding implements Unbinder {
    private BindMobileAct target;

    private View viewNextStep;

    private View viewResendCaptcha;

    private View viewLink;

    @UiThread
    public BindMobileAct_ViewBinding(final BindMobileAct target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The two step layouts are bound as plain View, so no type check applies to them.
        target.mInputMobileLayout = Utils.findRequiredView(source, R.id.input_mobile_layout, "field 'mInputMobileLayout'");
        target.mInputCaptchaLayout = Utils.findRequiredView(source, R.id.input_captcha_layout, "field 'mInputCaptchaLayout'");
        target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", CustomEditTextWithActionView.class);
        // The next-step view is both a field and a click target. One lookup serves both, and the
        // raw view is kept for unbind.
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
        // The resend view is first looked up untyped for the listener. castView then checks that
        // it is a TextView before storing it in the field; a wrong type throws an exception naming
        // mResendCaptchaView.
        target.mResendCaptchaView = Utils.castView(view, R.id.resend_captcha, "field 'mResendCaptchaView'", TextView.class);
        viewResendCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPinEditTextView = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mPinEditTextView'", CustomPinEntryEditText.class);
        // The link has no field on the activity. It is found only to receive clicks, and viewLink
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
        viewLink = view;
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
        BindMobileAct target = this.target;
        // A second unbind finds target already null and throws, instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mInputMobileLayout = null;
        target.mInputCaptchaLayout = null;
        target.mMobileView = null;
        target.mNextStepView = null;
        target.mCaptchaMobileSourceView = null;
        target.mCaptchaErrorTipView = null;
        target.mResendCaptchaView = null;
        target.mPinEditTextView = null;

        // Listeners are removed through the views kept at bind time, because the activity's fields
        // were already cleared above.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewResendCaptcha.setOnClickListener(null);
        viewResendCaptcha = null;
        viewLink.setOnClickListener(null);
        viewLink = null;
    }
}
