/*
 * Binds the six fields of the cart's OnlinePayAct and routes taps on tvConfirm to its onClick,
 * which hands the view id to OrderPayPresenter. unbind nulls the fields, detaches the listener and
 * drops the button reference. It may run only once; a second call throws.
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
 * ButterKnife binding for the cart OnlinePayAct: six fields, plus a click handler on tvConfirm.
 */
public class OnlinePayAct_ViewBinding implements Unbinder {
    private OnlinePayAct target;

    /**
     * Held only for unbind; the activity has no field for the confirm button.
     */
    private View tvConfirmView;

    @UiThread
    public OnlinePayAct_ViewBinding(final OnlinePayAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        // A layout without tvConfirm fails here, and the error names the onClick method.
        tvConfirmView = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        // Debounced, so a rapid second tap is ignored until the first click has been handled,
        // which keeps one tap from starting payment twice.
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
        OnlinePayAct target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvCountdown = null;
        target.tvPrice = null;
        target.tvShopName = null;
        target.tvOrderId = null;
        target.tvAmount = null;

        // Detaching the listener releases its captured reference to the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
