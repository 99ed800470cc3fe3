/*
 * Finds the toolbar and the info text view in the source view and assigns them to the activity's
 * fields. unbind clears both fields and can run only once.
 */
package com.valberio.shop.module.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ServiceDescAct_ViewBinding implements Unbinder {

    private ServiceDescAct target;

    @UiThread
    public ServiceDescAct_ViewBinding(ServiceDescAct target, View source) {
        this.target = target;
        // Both lookups are required: a missing id, or a view of another type, throws an
        // IllegalStateException that names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceDescAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvInfo = null;
    }
}
