/*
 * Renders each service group of a product as a row titled with the group name, holding a wrapping
 * set of tags, one per service item with its name and formatted price. It keeps at most one chosen
 * item per group. setData loads the groups and preselected ids into selectedSkus (group id to item
 * id). bindItem draws tags from that map and records the highlighted ones in selectedViews. Tag
 * taps go through tagClickListener and updateSelectedView, which move or clear the highlight and
 * keep both maps in step. Each tap reports the tapped tag and the number of groups with a choice,
 * and getSelectedIds reads the chosen item ids back out.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.bus.ServiceItemBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.product.listener.OnStringIndexed;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuServiceAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private Context context;
    private List<ProductServiceBean> services;
    private com.alibaba.android.vlayout.layout.LinearLayoutHelper  layoutHelper;
    /**
     * Group id to chosen item id; drives both the highlighting on bind and getSelectedIds.
     */
    private Map<Long, Long> selectedSkus;
    /**
     * The tag just tapped as a new choice; updateSelectedView reads it, so it must be set before
     * that call.
     */
    private TextView selectedView;
    /**
     * Group id to the tag view highlighted for that group, holding views from the latest bind; tap
     * handling compares against it by reference.
     */
    private Map<Long, TextView> selectedViews = new HashMap<>();
    private OnStringIndexed selectionListener;
    /**
     * Receives the row position with 1009 when the row's tips view is tapped.
     */
    private IntPairCallback itemListener;

    // Offset-aware bind callback of the layout delegate; its name is fixed by the library.
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * selectedSkus stays null until setData runs, so setData must be called before
     * the first bind or tag tap.
     */
    public SkuServiceAdapter(Context context, List<ProductServiceBean> services) {
        this.context = context;
        this.layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        if (services == null)
            services = new ArrayList<>();
        this.services = services;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(
                context, LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false));
    }

    protected void bindItem(CommonViewHolder holder, final int position, int offsetTotal){
        ProductServiceBean services = getService(position);
        holder.setText(R.id.tvSkuType, services.getName());
        // The tips view is hidden on each bind, yet it is still given a listener that reports the
        // position with 1009.
        holder.setVisible(R.id.viewTips, false);
        holder.setOnClickListener(R.id.viewTips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null)
                    itemListener.onValues(position, 1009);
            }
        });

        if (null != services && null != services.getServiceItems() && !services.getServiceItems().isEmpty()) {
            // Clears tags from the holder's previous bind, which a recycled row would otherwise
            // show ahead of the new ones.
            if (holder.getView(R.id.fblSku) != null)
                ((FlexboxLayout)holder.getView(R.id.fblSku)).removeAllViews();

            for (int i=0; i<services.getServiceItems().size(); i++) {
                ServiceItemBean item = services.getServiceItems().get(i);
                TextView tag = new TextView(context);
                tag.setBackground(context.getResources().getDrawable(R.drawable.label_bg_sku));
                tag.setText(item.getServiceItemName() + "  " + context.getString(R.string.price, StringUtils.formatPrice(item.getRetailPrice())));
                tag.setGravity(Gravity.CENTER);

                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Padding is converted from dp, but the margins below are raw pixels: 20 above and
                // 40 to the right.
                tag.setPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(2f), DensityUtils.dp2px(12f), DensityUtils.dp2px(2f));
                layoutParams.setMargins(0, 20, 40, 0);
                tag.setLayoutParams(layoutParams);
                tag.setOnClickListener(tagClickListener);
                // The tag carries "groupId,itemId", e.g. "7,31"; tap handling splits it on the
                // comma to find the group and the item.
                tag.setTag(services.getId()+","+item.getId());

                // Highlights the group's item recorded in selectedSkus, which setData preselects
                // and taps change, so a rebind shows the user's choice.
                if (selectedSkus.get(services.getId()) != null && selectedSkus.get(services.getId()).equals(item.getId())) {
                    tag.setSelected(true);
                    tag.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                    selectedViews.put(services.getId(), tag);
                }
                else {
                    tag.setSelected(false);
                    tag.setTextColor(context.getResources().getColor(R.color.cr_d3d3d3));
                }

                if (holder.getView(R.id.fblSku) != null)
                    ((FlexboxLayout)holder.getView(R.id.fblSku)).addView(tag);
            }
        }
    }


    public void onBindItem(@NonNull CommonViewHolder holder, int position) {

    }

    public ProductServiceBean getService(int position) {

        return services.get(position);
    }

    @NonNull
    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return services.isEmpty() ? 0 : services.size();
    }

    /**
     * Resets selectedSkus, which drops earlier taps, and refills it from ids. Neither argument
     * may be null: there is no empty-list fallback here.
     */
    public void setData(List<ProductServiceBean> services, List<Long> ids) {
        this.services = services;
        selectedSkus = new HashMap<>();
        // The old views belong to the previous bind; bindItem refills this map as rows are drawn.
        selectedViews.clear();
        // Preselects the items whose ids appear in ids. If several items of one group match, the
        // last one is kept.
        for (ProductServiceBean group : services) {
            if (group.getServiceItems() == null) continue;
            for (ServiceItemBean item : group.getServiceItems()) {
                if (ids.contains(item.getId())) selectedSkus.put(group.getId(), item.getId());
            }
        }
        notifyDataSetChanged();
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Splits the text set in bindItem; a tag without a comma is ignored.
            String[] ids = v.getTag().toString().split(",");
            if (ids.length > 1) {
                // Compares by reference. A tap on another tag of the group, or on any tag of a
                // group with no highlight, makes a new choice, and a tap on the highlighted tag
                // clears it.
                if (selectedViews.get(Long.parseLong(ids[0])) != v) {
                    selectedView = (TextView)v;
                    updateSelectedView();
                    // updateSelectedView stores the view only when it replaces an earlier one, so
                    // this put also covers a group that had no highlight.
                    selectedViews.put(Long.parseLong(ids[0]), selectedView);
                }
                else {
                    // Clearing removes the group from both maps, so getSelectedIds no longer
                    // returns an id for it.
                    selectedViews.get(Long.parseLong(ids[0])).setTextColor(context.getResources().getColor(R.color.cr_d3d3d3));
                    selectedViews.remove(Long.parseLong(ids[0]));
                    selectedSkus.remove(Long.parseLong(ids[0]));
                    v.setSelected(false);
                }

                // Sends the tapped tag's text and the count of highlighted groups; e.g. "7,31" and
                // 2 after choosing in two groups.
                if (selectionListener != null)
                    selectionListener.onValueIndexed(v.getTag().toString(), selectedViews.entrySet().size());
            }
        }
    };

    /**
     * Must run after selectedView is set to the tag being chosen. It dims the group's previous
     * tag, if there is one, highlights selectedView and records the choice.
     */
    public void updateSelectedView() {
        String[] ids = selectedView.getTag().toString().split(",");
        if (ids.length > 1) {
            if (selectedViews.get(Long.parseLong(ids[0])) != null) {
                selectedViews.get(Long.parseLong(ids[0])).setSelected(false);
                selectedViews.get(Long.parseLong(ids[0])).setTextColor(context.getResources().getColor(R.color.cr_d3d3d3));
                selectedViews.put(Long.parseLong(ids[0]), selectedView);
                selectedView.setSelected(true);
                selectedView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                } else if (selectedViews.get(Long.parseLong(ids[0])) == null) {
                selectedView.setSelected(true);
                selectedView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
            }

            // Stores the new item id for the group, replacing any earlier one.
            if (StringUtils.isNumeric(ids[0]) && StringUtils.isNumeric(ids[1]))
                selectedSkus.put(Long.valueOf(ids[0]), Long.valueOf(ids[1]));
        }
    }

    public void setSelectionListener(OnStringIndexed listener) {
        selectionListener = listener;
    }

    /**
     * Returns one item id per group with a choice, in HashMap iteration order, which need not
     * match the order of the groups.
     */
    public List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : selectedSkus.entrySet())
            ids.add(entry.getValue());

        return ids;
    }

    public void setItemListener(IntPairCallback pairCallback) {
        this.itemListener = pairCallback;
    }
}
