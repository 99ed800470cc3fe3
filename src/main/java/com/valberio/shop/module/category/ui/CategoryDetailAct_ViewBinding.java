/*
 * Binds the four view fields of CategoryDetailAct by resource id and clears them again on unbind.
 * The constructor looks up each view in source and casts it to the field's type, failing when a
 * required view is missing or has another type. Unbind nulls the fields so the activity no longer
 * holds the views, and it may run only once per binding.
 */
package com.valberio.shop.module.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class CategoryDetailAct_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks this binding as cleared.
     */
    private CategoryDetailAct target;

    @UiThread
    public CategoryDetailAct_ViewBinding(CategoryDetailAct target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is absent.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'mHorizontalScrollView'",
                HorizontalScrollView.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'",
                LinearLayout.class);
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'",
                CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryDetailAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.mToolbar = null;
        target.mHorizontalScrollView = null;
        target.mCategoryLayout = null;
        target.mCustomRecyclerView = null;
    }
}
