/*
 * Connects a SearchAct to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. It also attaches a debounced click
 * listener to the five clickable views, and each of those listeners forwards to SearchAct.onClick.
 * It keeps its own references to those five views so that unbind can detach their listeners later.
 * unbind may run once, after which the activity's bound fields are null.
 */
package com.valberio.shop.module.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SearchEditTextView;

public class SearchAct_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private SearchAct target;

    /**
     * Kept only so unbind can remove the listener, separately from the activity's fields, which
     * unbind clears first.
     */
    private View tvSearchClickView;
    private View tvClearClickView;
    private View relSortOrderClickView;
    private View relSalesVolumeClickView;
    private View tvFilterClickView;

    /**
     * Each lookup throws IllegalStateException when the id is absent from source, and each cast
     * throws when the view has another type; the quoted descriptions name the field or method in
     * that error.
     */
    @UiThread
    public SearchAct_ViewBinding(final SearchAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.searchInput, "field 'searchInput'");
        target.searchInput = Utils.castView(view, R.id.searchInput, "field 'searchInput'", SearchEditTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchClickView = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap reaches onClick once;
        // the clicked view is passed on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewHist = Utils.findRequiredView(source, R.id.viewHist, "field 'viewHist'");
        target.fblHist = Utils.findRequiredViewAsType(source, R.id.fblHist, "field 'fblHist'", FlexboxLayout.class);
        target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
        tvClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views declared as plain View need no cast, and the same reference serves both as the
        // field and as the listener holder.
        target.relSortOrder = Utils.findRequiredView(source, R.id.relSortOrder, "field 'relSortOrder' and method 'onClick'");
        relSortOrderClickView = target.relSortOrder;
        relSortOrderClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPriceFilter = Utils.findRequiredViewAsType(source, R.id.tvPriceFilter, "field 'tvPriceFilter'", TextView.class);
        target.ivPriceFilterUp = Utils.findRequiredViewAsType(source, R.id.ivPriceFilterUp, "field 'ivPriceFilterUp'", ImageView.class);
        target.tvHistoryTips = Utils.findRequiredViewAsType(source, R.id.tvHistoryTips, "field 'tvHistoryTips'", TextView.class);
        target.relSalesVolume = Utils.findRequiredView(source, R.id.relSalesVolume, "field 'relSalesVolume' and method 'onClick'");
        relSalesVolumeClickView = target.relSalesVolume;
        relSalesVolumeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSalesVolumeUp = Utils.findRequiredViewAsType(source, R.id.ivSalesVolumeUp, "field 'ivSalesVolumeUp'", ImageView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        tvFilterClickView = view;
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
        SearchAct target = this.target;
        // A second unbind fails here instead of dereferencing listener views that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the activity outlive its views without keeping them reachable.
        target.searchInput = null;
        target.tvSearch = null;
        target.viewHist = null;
        target.fblHist = null;
        target.crvData = null;
        target.tvClear = null;
        target.relSortOrder = null;
        target.tvPriceFilter = null;
        target.ivPriceFilterUp = null;
        target.tvHistoryTips = null;
        target.relSalesVolume = null;
        target.ivSalesVolumeUp = null;
        target.tvSalesVolume = null;
        target.tvFilter = null;
        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener classes hold.
        tvSearchClickView.setOnClickListener(null);
        tvSearchClickView = null;
        tvClearClickView.setOnClickListener(null);
        tvClearClickView = null;
        relSortOrderClickView.setOnClickListener(null);
        relSortOrderClickView = null;
        relSalesVolumeClickView.setOnClickListener(null);
        relSalesVolumeClickView = null;
        tvFilterClickView.setOnClickListener(null);
        tvFilterClickView = null;
    }
}
