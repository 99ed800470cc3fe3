/*
 * Takes MainActivity's container, radio group and four tab buttons from the given root view and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids or
 * holds a different view type throws at bind time. unbind may run once and throws if called again.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", FrameLayout.class);
        target.nviBar = Utils.findRequiredViewAsType(source, R.id.nviBar, "field 'nviBar'", RadioGroup.class);
        target.nviHome = Utils.findRequiredViewAsType(source, R.id.nviHome, "field 'nviHome'", RadioButton.class);
        target.nviCategory = Utils.findRequiredViewAsType(source, R.id.nviCategory, "field 'nviCategory'", RadioButton.class);
        target.nviCart = Utils.findRequiredViewAsType(source, R.id.nviCart, "field 'nviCart'", RadioButton.class);
        target.nviMine = Utils.findRequiredViewAsType(source, R.id.nviMine, "field 'nviMine'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields turns a second unbind into an exception rather than a
        // silent repeat.
        this.target = null;

        target.vpMain = null;
        target.nviBar = null;
        target.nviHome = null;
        target.nviCategory = null;
        target.nviCart = null;
        target.nviMine = null;
    }
}
