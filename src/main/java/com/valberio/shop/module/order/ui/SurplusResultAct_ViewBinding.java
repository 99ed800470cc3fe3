/*
 * Binds SurplusResultAct to its layout. The toolbar, amount and time views go into the activity's
 * fields, and clicks on backHome are forwarded to its onClick. unbind clears those fields and
 * detaches the listener. One bind pairs with one unbind; a repeated unbind throws.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class SurplusResultAct_ViewBinding implements Unbinder {

    private SurplusResultAct target;

    /**
     * Held so unbind removes the listener from the view it was set on.
     */
    private View backHomeView;

    @UiThread
    public SurplusResultAct_ViewBinding(final SurplusResultAct target, View source) {
        this.target = target;


        View view = source;
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvMustPay = Utils.findRequiredViewAsType(view, R.id.tvMustPay, "field 'tvMustPay'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        // Reuses view for the button. The lookup throws if backHome is missing from the layout.
        view = Utils.findRequiredView(view, R.id.backHome, "method 'onClick'");
        backHomeView = view;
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
        SurplusResultAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvMustPay = null;
        target.tvTime = null;

        backHomeView.setOnClickListener(null);
        backHomeView = null;
    }
}
