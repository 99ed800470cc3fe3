/*
 * Connects CategoryFragment to its layout: it binds the two list fields and routes clicks on the
 * search bar and the scan button to the fragment's onClick. The two clickable views are kept in
 * fields so unbind can remove their listeners. Unbind also nulls the list fields and may be called
 * only once.
 */
package com.valberio.shop.module.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CategoryFragment_ViewBinding implements Unbinder {

    private CategoryFragment target;
    /**
     * Kept only so unbind can detach the listener, because the listener references the fragment.
     */
    private View searchLayoutView;
    private View scanView;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_left,
                "field 'mLeftRecyclerView'", RecyclerView.class);
        target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_right,
                "field 'mRightRecyclerView'", RecyclerView.class);
        // Found without a type cast, because only its click is needed.
        searchLayoutView = Utils.findRequiredView(source, R.id.home_search_layout,
                "method 'onClick'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not open two screens.
        searchLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        scanView = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws from the check above before it reaches the
        // already nulled views.
        this.target = null;

        target.mLeftRecyclerView = null;
        target.mRightRecyclerView = null;

        // Removing the listeners drops the references from the views back to the fragment.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
