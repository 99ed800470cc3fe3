/*
 * Renders one row per filter group in a vlayout DelegateAdapter, each row showing the group's type
 * and a FlexboxLayout of its option texts. The user picks at most one option per group. The choice
 * is kept in two maps keyed by group type: selectedValues holds option keys and selectedViews
 * holds the highlighted text view. Groups with no entry in selectedValues are pre-selected from
 * the two keys given to the constructor, and those matches are recorded on first bind. Callers
 * read the result through getSelectedFilters and reset it with clearSelection.
 */
package com.valberio.shop.module.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.FilterBean;
import com.valberio.shop.model.entity.FilterSearchBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.product.listener.OnStringAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterGroupAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FilterBean> filters;

    /**
     * Maps group type to the highlighted option view, used to unhighlight the previous choice when
     * another option is tapped.
     */
    private Map<String, TextView> selectedViews = new HashMap<>();
    /**
     * Maps group type to the chosen option key. Any entry for a group, even one with a null value,
     * stops pre-selection for that group.
     */
    private Map<String, String> selectedValues = new HashMap<>();
    private View.OnClickListener itemClickListener;
    /**
     * Initial selections, compared with option keys as decimal strings, so 25L matches key "25".
     * Both are cleared by clearSelection.
     */
    private Long selectedKey, secondarySelectedKey;
    private LinearLayoutHelper layoutHelper;
    private OnStringAction listener;

    public FilterGroupAdapter(Context context, List<FilterBean> filters, Long selectedKey, Long secondarySelectedKey) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValue((String) v.getTag().toString());
                }
            }
        };

        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
        this.filters = filters == null ? new ArrayList<FilterBean>() : filters;
        this.selectedKey = selectedKey;
        this.secondarySelectedKey = secondarySelectedKey;
    }

    @NonNull
    public CommonViewHolder createFilterViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_filter, parent, false));
    }

    /**
     * offsetTotal is not used. The group title is set before the early return, so a group with no
     * options still shows its type.
     */
    protected void bindFilterGroup(CommonViewHolder holder, final int position, int offsetTotal) {
        final FilterBean filter = filters.get(position);
        holder.setText(R.id.tvFilterType, filter.getType());
        FlexboxLayout flexboxLayout = (FlexboxLayout) holder.getView(R.id.fblFilter);
        if (flexboxLayout == null || filter.getFilters() == null || filter.getFilters().isEmpty()) {
            return;
        }

        final String recordedKey = selectedValues.get(filter.getType());
        // Rows are recycled, so old option views are removed before this group's options are
        // added.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < filter.getFilters().size(); i++) {

            final FilterSearchBean filterSearch = (FilterSearchBean) filter.getFilters().get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_text, null);
            TextView itemTextView = view.findViewById(R.id.tvItemFilter);
            itemTextView.setText(filterSearch.getValue());

            // A group with an entry in selectedValues shows its recorded key (none once the user
            // cleared it); otherwise pre-select the entries matching the keys passed in.
            if (selectedValues.containsKey(filter.getType())) {
                if (filterSearch.getKey().equals(recordedKey)) {
                    itemTextView.setSelected(true);
                    itemTextView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                    selectedViews.put(filter.getType(), itemTextView);
                }
            } else if (selectedKey != null || secondarySelectedKey != null) {

                // Checked in order: a match on selectedKey wins, and secondarySelectedKey is tried
                // only for options that do not match it.
                if (selectedKey != null && filterSearch.getKey().equals(String.valueOf(selectedKey))) {
                    itemTextView.setSelected(true);
                    itemTextView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                    selectedValues.put(filter.getType(), filterSearch.getKey());
                    selectedViews.put(filter.getType(), itemTextView);
                } else if (secondarySelectedKey != null && filterSearch.getKey().equals(String.valueOf(secondarySelectedKey))) {
                    itemTextView.setSelected(true);
                    itemTextView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                    selectedValues.put(filter.getType(), filterSearch.getKey());
                    selectedViews.put(filter.getType(), itemTextView);
                }
            }

            // The click handler splits this "type,key" tag to find the group; type Color with key
            // 7 gives "Color,7".
            itemTextView.setTag(filter.getType() + "," + filterSearch.getKey());
            itemTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] tags = v.getTag().toString().split(",");
                    if (tags.length > 1) {
                        // Select the tapped entry as the only one of its group, or deselect it if already selected.
                        if (selectedViews.get(tags[0]) != v) {
                            TextView textView = (TextView) v;
                            textView.setSelected(true);
                            textView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                            // First choice in this group, so there is no earlier view to
                            // unhighlight.
                            if (selectedViews.get(tags[0]) == null) {
                                selectedViews.put(tags[0], textView);
                                selectedViews.get(tags[0]).setSelected(true);
                            } else {
                                // Example: with option A chosen, tapping B restores A's normal
                                // color and state, highlights B, and records B's key for the
                                // group.
                                selectedViews.get(tags[0]).setSelected(false);
                                selectedViews.get(tags[0]).setTextColor(context.getResources().getColor(R.color.cr_333333));
                                selectedViews.put(tags[0], textView);
                            }
                            selectedValues.put(filter.getType(), filterSearch.getKey());
                        } else {
                            // Tapping the selected option clears both its view and its key for the
                            // group. The null key stays recorded, so a rebind does not pre-select
                            // the group again.
                            selectedViews.get(tags[0]).setTextColor(context.getResources().getColor(R.color.cr_333333));
                            selectedViews.remove(tags[0]);
                            v.setSelected(false);
                            if (selectedViews.get(filter.getType()) == null) {
                                selectedViews.remove(filter.getType());
                            }
                            selectedValues.put(filter.getType(), null);
                        }
                    }
                }
            });
            flexboxLayout.addView(view);
        }
    }

    /**
     * Does nothing; rows are filled in onBindViewHolderWithOffset instead.
     */
    public void bindEmpty(@NonNull CommonViewHolder holder, int position) {

    }

    /**
     * Replaces the groups and redraws every row. Selections stay keyed by type, so a new group
     * with the same type keeps its choice.
     */
    public void setFilters(List<FilterBean> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindEmpty((CommonViewHolder) holder, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindFilterGroup((CommonViewHolder) holder, position, offsetTotal);
    }

    /**
     * Returns early when nothing was ever recorded. Otherwise it clears both maps and the initial
     * keys so the redraw pre-selects nothing, and resets each group's select flag.
     */
    public void clearSelection() {
        if (selectedValues.isEmpty()) return;
        selectedValues.clear();
        selectedViews.clear();
        selectedKey = null;
        secondarySelectedKey = null;
        for (FilterBean filterBean : filters) {
            filterBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Returns the live map, so later taps or clearSelection change what the caller holds. A group
     * the user cleared maps to null.
     */
    public Map<String, String> getSelectedFilters() {
        return selectedValues;
    }


}
