/*
 * Renders each product specification as a titled row of value tags and tracks one chosen value per
 * specification in selectedValues (spec id to value id, where 0 means none). setData supplies both
 * the specs and that map, and the map is kept by reference, so changes made here reach the caller.
 * bindItem highlights the tag that matches each stored value and records it in selectedViews. A
 * tap on a new value only records selectedView and passes its "specId,valueId" tag to the
 * OnStringAction listener, and the highlight moves when updateSelectedView is called afterwards. A
 * tap on the chosen value clears it at once and sends an empty string to the OnStringResult
 * listener.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.model.entity.SpecificationBean;
import com.valberio.shop.model.entity.SpecificationValueBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.product.listener.OnStringAction;
import com.valberio.shop.module.product.listener.OnStringResult;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecificationAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private Context context;
    private List<SpecificationBean> specifications;
    private com.alibaba.android.vlayout.layout.LinearLayoutHelper  layoutHelper;
    /**
     * Supplied by setData and null until then, so setData must come before the first bind.
     */
    private Map<Long, Long> selectedValues;
    /**
     * Set by a tap on a value that is not highlighted, and read by updateSelectedView.
     */
    private TextView selectedView;
    private List<MajorAttributeBean> attributes = new ArrayList<>();
    /**
     * Spec id to its highlighted tag from the latest bind; taps compare against it by reference.
     */
    private Map<Long, TextView> selectedViews = new HashMap<>();
    private OnStringResult attributeListener;
    private OnStringAction valueListener;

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

    public SpecificationAdapter(Context context, List<SpecificationBean> specifications) {
        this.context = context;
        this.layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        if (specifications == null)
            specifications = new ArrayList<>();
        this.specifications = specifications;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(
                context, LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false));
    }

    protected void bindItem(CommonViewHolder holder, final int position, int offsetTotal){
        SpecificationBean specification = getSpecification(position);
        holder.setText(R.id.tvSkuType, specification.getName());

        if (null != specification && null != specification.getValues() && !specification.getValues().isEmpty()) {
            ((FlexboxLayout)holder.getView(R.id.fblSku)).removeAllViews();
            // Tags from this holder's previous bind were removed just above, so only this spec's
            // values are shown.
            for (int i=0; i<specification.getValues().size(); i++) {
                SpecificationValueBean value = specification.getValues().get(i);
                TextView tag = new TextView(context);
                tag.setBackground(context.getResources().getDrawable(R.drawable.label_bg_sku));
                tag.setText(value.getValue());
                tag.setMaxLines(1);
                tag.setGravity(Gravity.CENTER);
                tag.setEllipsize(TextUtils.TruncateAt.END);
                // Caps each tag at half of the screen width less 70dp, and long values are
                // ellipsized at the end.
                tag.setMaxWidth((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(70.0f))/2);

                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                tag.setPadding(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(6.0f), DensityUtils.dp2px(12.0f), DensityUtils.dp2px(6.0f));
                layoutParams.setMargins(0, DensityUtils.dp2px(10.0f), DensityUtils.dp2px( 20.0f), 0);
                tag.setLayoutParams(layoutParams);
                tag.setOnClickListener(tagClickListener);
                // The tag text is "specId,valueId", e.g. "3,15", which tap handling splits to find
                // the spec and the value.
                tag.setTag(specification.getId()+","+value.getId());

                // A stored 0 is skipped, so a cleared spec shows no highlight even if one of its
                // values has id 0.
                if (selectedValues.get(specification.getId()) != null && selectedValues.get(specification.getId()) != 0 && selectedValues.get(specification.getId()).equals(value.getId())) {
                    tag.setSelected(true);
                    tag.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
                    selectedViews.put(specification.getId(), tag);
                }
                else {
                    tag.setSelected(false);
                    tag.setTextColor(context.getResources().getColor(R.color.cr_d3d3d3));
                }

                ((FlexboxLayout)holder.getView(R.id.fblSku)).addView(tag);
            }
        }
    }

    public void onBindItem(@NonNull CommonViewHolder holder, int position) {

    }

    public SpecificationBean getSpecification(int position) {

        return specifications.get(position);
    }

    @NonNull
    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return specifications.isEmpty() ? 0 : specifications.size();
    }

    public void setData(List<SpecificationBean> specifications, Map<Long, Long> selectedValues) {
        // Both arguments are kept by reference with no null check, so taps write straight into the
        // caller's map.
        this.specifications = specifications;
        this.selectedValues = selectedValues;
        notifyDataSetChanged();
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String[] ids = v.getTag().toString().split(",");
            if (ids.length > 1) {
                // A tap on a tag other than the highlighted one, or in a spec with no highlight,
                // counts as a new choice.
                if (selectedViews.get(Long.parseLong(ids[0])) != v) {
                    selectedView = (TextView) v;
                    // The highlight and selectedValues stay as they are here until
                    // updateSelectedView is called.
                    if (valueListener != null)
                        valueListener.onValue(v.getTag().toString());
                } else {
                    // 0 counts as no selection in bind; the spec id stays in the map, because the
                    // caller's query sends only the spec ids it holds.
                    selectedValues.put(Long.parseLong(ids[0]), 0L);
                    if (attributeListener != null && selectedViews.get(Long.parseLong(ids[0])) == v)
                        attributeListener.onValue("");

                    // Dims the tag and drops it from selectedViews, so the next tap on it counts
                    // as a new choice.
                    selectedViews.get(Long.parseLong(ids[0])).setTextColor(context.getResources().getColor(R.color.cr_d3d3d3));
                    selectedViews.remove(Long.parseLong(ids[0]));
                    v.setSelected(false);
                }
            }
        }
    };

    /**
     * Moves the highlight for selectedView's spec onto selectedView, dimming the previous tag if
     * there was one, then stores the value id. It must follow a tap that set selectedView.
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
            } else {
                selectedViews.put(Long.parseLong(ids[0]), selectedView);
                selectedView.setSelected(true);
                selectedView.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
            }

            // Overwrites the spec's entry, including a 0 left by a cleared choice; e.g. tag "3,15"
            // stores 3 -> 15.
            if (StringUtils.isNumeric(ids[0]) && StringUtils.isNumeric(ids[1]))
                selectedValues.put(Long.valueOf(ids[0]), Long.valueOf(ids[1]));
        }
    }

    public void setValueListener(OnStringAction listener) {
        this.valueListener = listener;
    }

    public void setAttributeListener(OnStringResult attributeListener) {
        this.attributeListener = attributeListener;
    }
}
