/*
 * Binds DispatchingAct's toolbar and three text fields. It also attaches click listeners to the
 * viewTime row and the tvConfirm button, and both pass the tapped view to the activity's onClick.
 * The row and the button are kept in fields of this binding only so that unbind can remove their
 * listeners. unbind clears the fields, detaches both listeners and may run once.
 */
package com.valberio.shop.module.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

/**
 * ButterKnife binding for DispatchingAct: four fields, plus click handlers on viewTime and
 * tvConfirm.
 */
public class DispatchingAct_ViewBinding implements Unbinder {
    private DispatchingAct target;

    /**
     * Not a field of the activity; kept here only so unbind can detach its listener.
     */
    private View viewTimeView;

    private View tvConfirmView;

    /**
     * target is final so the anonymous listeners can capture it.
     */
    @UiThread
    public DispatchingAct_ViewBinding(final DispatchingAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        // The description names the method because this view is bound only for its click handler.
        viewTimeView = Utils.findRequiredView(source, R.id.viewTime, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on confirm calls submitDelivery once.
        viewTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvConfirmView = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchingAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTimeTitle = null;
        target.tvTimeValue = null;
        target.tvTips = null;

        // Removing the listeners lets go of the anonymous classes that capture the activity.
        viewTimeView.setOnClickListener(null);
        viewTimeView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
