/*
 * Sticky single-row section of a vlayout list that shows a horizontal, scrollable tab strip with
 * one tab per category. Binding the row rebuilds every tab from the adapter's data, and selecting
 * a tab reports its index through the IntCallback. selectTab lets the caller move the selection
 * from outside, and that also reaches the callback. The TabLayout from the last binding is kept so
 * selectTab can act on it.
 */
package com.valberio.shop.module.center.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntCallback;
import com.valberio.shop.model.entity.HomeCategoryBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class CategoryTabAdapter extends BaseListAdapter implements TabLayout.OnTabSelectedListener {

    /**
     * StickyLayoutHelper pins this row once it scrolls to the edge of the list.
     */
    private StickyLayoutHelper layoutHelper;
    private IntCallback listener;
    /**
     * Set on the first bind and null until then, which selectTab checks.
     */
    private TabLayout tabLayout;

    public CategoryTabAdapter(Context context, List<HomeCategoryBean> data, IntCallback listener) {
        super(context, data);
        this.context = context;
        this.listener = listener;
        // The row is full width and 40 dp tall.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(40.0F));
        layoutHelper = new StickyLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_table_layout);
    }

    protected void bindTabs(CommonViewHolder h, int position, int offsetTotal) {
        tabLayout = (TabLayout) h.getView(R.id.table_layout);

        // When the data is empty, the strip keeps whatever tabs it already had.
        if (!StringUtils.isEmpty(getData())) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Tabs and listeners are cleared before rebuilding, so a rebind does not duplicate
            // tabs or register this adapter twice, which would fire onValue twice per selection.
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();

            for (int i = 0; i < getData().size(); i++) {
                HomeCategoryBean item = (HomeCategoryBean) getItem(i);
                tabLayout.addTab(tabLayout.newTab());
                // Inflated with no parent, so its layout params are set explicitly on the next
                // line.
                View customView = LayoutInflater.from(context).inflate(R.layout.view_tab_category, null);
                customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((TextView) customView.findViewById(R.id.title)).setText(item.getName());
                // getTabAt(i) is the tab just added, because the strip was emptied first. With
                // three categories, tabs 0, 1 and 2 map to data items 0, 1 and 2.
                tabLayout.getTabAt(i).setCustomView(customView);
            }
            // Attached only after all tabs exist, so no selection made while tabs are being added
            // reaches the listener.
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reports the zero-based tab index, which matches the data index.
        listener.onValue(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void selectTab(int pos) {
        // Does nothing before the first bind, when pos is already selected, or when no tab exists
        // at pos. With three tabs, selectTab(5) gets null from getTabAt and returns. A real change
        // calls onTabSelected and so reaches the listener.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != pos) {
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data size, because the whole tab strip is a single item.
        return 1;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindTabs((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
