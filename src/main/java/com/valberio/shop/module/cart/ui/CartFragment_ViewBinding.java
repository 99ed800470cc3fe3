/*
 * Looks up the ten views of CartFragment's layout by id, stores each in the fragment's matching
 * field, and clears all of them again on unbind. No click handlers are set here. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another type, fails when
 * the binding is created rather than later with a null field. The host keeps the returned Unbinder
 * and calls unbind when the view goes.
 */
package com.valberio.shop.module.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * ButterKnife binding for CartFragment: fields only, the presenter sets the listeners.
 */
public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks this binding as spent.
     */
    private CartFragment target;

    @UiThread
    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvManage = Utils.findRequiredViewAsType(source, R.id.tvManage, "field 'tvManage'", TextView.class);
        // The field name differs from the id; the quoted text only names the field in the error
        // raised when the view is missing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
        // These three are used as plain Views, so no type check is made.
        target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
        target.viewCheck = Utils.findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer keeps the fragment.
        this.target = null;

        target.tvTitle = null;
        target.tvManage = null;
        target.mRecyclerView = null;
        target.viewProgress = null;
        target.viewCheck = null;
        target.cbAll = null;
        target.viewBottom = null;
        target.tvPrice = null;
        target.tvPay = null;
        target.tvDelete = null;
    }
}
