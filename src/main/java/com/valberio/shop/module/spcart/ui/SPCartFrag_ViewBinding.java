/*
 * Binds SPCartFrag's annotated fields to views found under the given root. It attaches debounced
 * click listeners to the manage, settlement and select-all views, each calling the fragment's
 * onClick. Every required view must exist and have the declared type, or the Utils lookup throws
 * during binding. unbind reverses all of this: it nulls each bound field, detaches the three
 * listeners and drops its own references, and a second call throws.
 */
package com.valberio.shop.module.spcart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.ErrorView;

public class SPCartFrag_ViewBinding implements Unbinder {
    /**
     * unbind sets this back to null, and that null is also the flag that rejects a second unbind.
     */
    private SPCartFrag target;

    /**
     * These three views are kept only so that unbind can still reach them to remove their click
     * listeners after the fragment's fields are nulled.
     */
    private View actionManageView;
    private View settlementBtnView;
    private View checkBtnView;

    @UiThread
    public SPCartFrag_ViewBinding(final SPCartFrag target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The description text appears in the exception message if the view is missing, and it
        // names both the field and the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.action_manage, "field 'mManageAction' and method 'onClick'");
        // castView checks the type of the view already found instead of looking it up a second
        // time.
        target.mManageAction = Utils.castView(view, R.id.action_manage, "field 'mManageAction'", TextView.class);
        actionManageView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settlement_btn, "field 'mSettlementBtn' and method 'onClick'");
        target.mSettlementBtn = Utils.castView(view, R.id.settlement_btn, "field 'mSettlementBtn'", TextView.class);
        settlementBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSettlementPrice = Utils.findRequiredViewAsType(source, R.id.settlement_price, "field 'mSettlementPrice'", TextView.class);
        target.mReducePrice = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'mReducePrice'", TextView.class);
        target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'mAmountLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.check_btn, "field 'mCheckBtn' and method 'onClick'");
        target.mCheckBtn = Utils.castView(view, R.id.check_btn, "field 'mCheckBtn'", TextView.class);
        checkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SPCartFrag target = this.target;
        // Together with the nulling below, this makes unbind a one-shot call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mManageAction = null;
        target.mSettlementBtn = null;
        target.mSettlementPrice = null;
        target.mReducePrice = null;
        target.mAmountLayout = null;
        target.mCheckBtn = null;
        target.emptyView = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the fragment reachable after unbinding.
        actionManageView.setOnClickListener(null);
        actionManageView = null;
        settlementBtnView.setOnClickListener(null);
        settlementBtnView = null;
        checkBtnView.setOnClickListener(null);
        checkBtnView = null;
    }
}
