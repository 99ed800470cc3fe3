/*
 * Binds FilterDialog's fields to views found under the source view and routes clicks on tvReset,
 * tvNotarize and relView to its onClick. The constructor looks up each required view, assigns it
 * to the target and attaches a debouncing click listener. unbind reverses this by nulling the
 * target's fields and removing the listeners. It can be called only once.
 */
package com.valberio.shop.module.design.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    /**
     * Kept only so unbind can remove their click listeners; relView has no field on the target.
     */
    private View viewNotarize;
    private View viewReset;
    private View viewRelView;

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the missing field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        viewReset = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first is
        // handled, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotarize, "field 'tvNotarize' and method 'onClick'");
        target.tvNotarize = Utils.castView(view, R.id.tvNotarize, "field 'tvNotarize'", TextView.class);
        viewNotarize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewBrand = Utils.findRequiredViewAsType(source, R.id.viewBrand, "field 'viewBrand'", FlexboxLayout.class);
        target.viewType = Utils.findRequiredViewAsType(source, R.id.viewType, "field 'viewType'", FlexboxLayout.class);
        target.viewMini = Utils.findRequiredViewAsType(source, R.id.viewMini, "field 'viewMini'", EditText.class);
        target.viewMax = Utils.findRequiredViewAsType(source, R.id.viewMax, "field 'viewMax'", EditText.class);
        view = Utils.findRequiredView(source, R.id.relView, "method 'onClick'");
        viewRelView = view;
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
        FilterDialog target = this.target;
        // A second unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReset = null;
        target.tvNotarize = null;
        target.viewBrand = null;
        target.viewType = null;
        target.viewMini = null;
        target.viewMax = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewNotarize.setOnClickListener(null);
        viewNotarize = null;
        viewRelView.setOnClickListener(null);
        viewRelView = null;
    }
}
