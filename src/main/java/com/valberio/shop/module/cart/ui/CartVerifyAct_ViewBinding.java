/*
 * Fills CartVerifyAct's six view fields from the inflated layout and nulls them again on unbind.
 * The submit button tvPay gets no listener here. Each lookup is required, so a layout missing one
 * of these ids, or holding a different view type, fails at bind time rather than later with a null
 * field.
 */
package com.valberio.shop.module.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.widget.ErrorView;

/**
 * ButterKnife binding for CartVerifyAct: fields only, the presenter sets the submit listener.
 */
public class CartVerifyAct_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call then throws.
     */
    private CartVerifyAct target;

    @UiThread
    public CartVerifyAct_ViewBinding(CartVerifyAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", NormalMoreRecycler.class);
        // viewLoading is only shown and hidden, so it is bound as a plain View with no type check.
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartVerifyAct target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mErrorView = null;
        target.mRecyclerView = null;
        target.viewLoading = null;
        target.tvPrice = null;
        target.tvPay = null;
    }
}
