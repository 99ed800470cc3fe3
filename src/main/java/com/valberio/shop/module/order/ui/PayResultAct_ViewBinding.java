/*
 * Connects PayResultAct to its layout. The constructor looks up each bound view by id in source
 * and stores it in the activity's fields. It also forwards clicks on decoration_btn to the
 * activity's onClick. unbind undoes all of it and may run once; a second call throws because
 * target is already null.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class PayResultAct_ViewBinding implements Unbinder {

    private PayResultAct target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View decorationBtn;

    @UiThread
    public PayResultAct_ViewBinding(final PayResultAct target, View source) {
        this.target = target;


        View view = source;
        // Each lookup throws if the view is missing or has another type. The quoted text names the
        // field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.paymentPrice, "field 'tvPrice'", TextView.class);
        target.mCommonLayout = Utils.findRequiredViewAsType(view, R.id.common_layout, "field 'mCommonLayout'", ViewGroup.class);
        target.mDecorationLayout = Utils.findRequiredViewAsType(view, R.id.decoration_layout, "field 'mDecorationLayout'", ViewGroup.class);
        view = Utils.findRequiredView(view, R.id.decoration_btn, "method 'onClick'");
        decorationBtn = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // calls onClick once.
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
        PayResultAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, which makes a repeated unbind fail at the null check above.
        this.target = null;

        target.mToolbar = null;
        target.tvPrice = null;
        target.mCommonLayout = null;
        target.mDecorationLayout = null;

        decorationBtn.setOnClickListener(null);
        decorationBtn = null;
    }
}
