/*
 * Connects an AdAct to its views: the constructor looks up the splash ImageView and the skip
 * TextView by id inside source and stores them in the target's fields, and unbind later clears
 * those fields.
 */
package com.valberio.shop.module.ad.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class AdAct_ViewBinding implements Unbinder {
    private AdAct target;

    @UiThread
    public AdAct_ViewBinding(AdAct target, View source) {
        this.target = target;
        target.mSplashView = Utils.findRequiredViewAsType(source, R.id.splash_view, "field 'mSplashView'", ImageView.class);
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdAct target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSplashView = null;
        target.skip = null;
    }
}
