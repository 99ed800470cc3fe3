/*
 * Connects HomeFragment to its inflated layout: the constructor looks up the list widget and the
 * two clickable views by id and sends clicks on both to target.onClick, and unbind undoes all of
 * it. The two view fields keep the click targets so unbind can remove their listeners. unbind may
 * run once; a second call throws.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View viewSearchLayout;
    private View viewScan;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so the layout
        // must contain all three views.
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_search_layout, "method 'onClick'");
        viewSearchLayout = view;
        // The debouncing listener ignores repeat clicks that come before its reset runs on the
        // main thread, so a fast double tap opens search or the scanner only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target first makes a repeated unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomRecyclerView = null;

        // Listeners are removed because the anonymous listeners hold the fragment, and the views
        // would keep it reachable.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
