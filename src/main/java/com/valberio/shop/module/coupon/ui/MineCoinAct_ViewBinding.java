/*
 * Fills the four view fields of a MineCoinAct from its layout and clears them on unbind. No click
 * listeners are attached, so only the target needs tracking. Each lookup throws if its id is
 * missing or the view has the wrong type. A second unbind throws because target is already null.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.ErrorView;

public class MineCoinAct_ViewBinding implements Unbinder {
    private MineCoinAct target;

    @UiThread
    public MineCoinAct_ViewBinding(MineCoinAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", CustomRecyclerView.class);
        target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
        // viewLoading is declared as a plain View, so it uses the untyped lookup with no cast
        // check.
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCoinAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.rvCoins = null;
        target.viewError = null;
        target.viewLoading = null;
    }
}
