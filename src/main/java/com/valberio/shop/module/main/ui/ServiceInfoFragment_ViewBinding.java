/*
 * Binds ServiceInfoFragment's subtitle, body text and icon views from the root view and clears
 * them on unbind. Each required lookup throws on a missing id or wrong view type. initData writes
 * to all three, so they must be bound before it runs, and a repeated unbind throws.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ServiceInfoFragment_ViewBinding implements Unbinder {
    private ServiceInfoFragment target;

    @UiThread
    public ServiceInfoFragment_ViewBinding(ServiceInfoFragment target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind call throw.
        this.target = null;

        target.tvDesc = null;
        target.tvInfo = null;
        target.ivIcon = null;
    }
}
