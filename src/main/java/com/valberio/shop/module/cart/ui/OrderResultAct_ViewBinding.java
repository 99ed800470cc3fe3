/*
 * Fills OrderResultAct's four view fields by id and nulls them on unbind. There are no click
 * handlers, since the result screen takes no taps. Each lookup is required: a missing id, or a
 * view of another type, fails when the binding is created.
 */
package com.valberio.shop.module.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

/**
 * ButterKnife binding for OrderResultAct: four fields, no click handlers.
 */
public class OrderResultAct_ViewBinding implements Unbinder {
    /**
     * Null once unbound; a second unbind throws IllegalStateException.
     */
    private OrderResultAct target;

    @UiThread
    public OrderResultAct_ViewBinding(OrderResultAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Type-checked lookup, so a non-ImageView under ivResult fails here.
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
        target.tvResultInfo = Utils.findRequiredViewAsType(source, R.id.tvResultInfo, "field 'tvResultInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderResultAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.ivResult = null;
        target.tvResultTitle = null;
        target.tvResultInfo = null;
    }
}
