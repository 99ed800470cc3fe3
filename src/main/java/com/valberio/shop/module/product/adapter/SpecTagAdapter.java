/*
 * Shows the product's specification names as a single row of highlighted tags under a fixed
 * heading, with no click handling. The whole list is drawn in one item, so getItemCount is always
 * 1, and setData swaps the list and redraws that row. Each tag is one line, ellipsized at the end,
 * with a width cap derived from the screen width.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecTagAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private Context context;
    private List<String> specNames;
    private com.alibaba.android.vlayout.layout.LinearLayoutHelper  layoutHelper;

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

    public SpecTagAdapter(Context context, List<String> specNames) {
        this.context = context;
        this.layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        if (specNames == null)
            specNames = new ArrayList<>();
        // Null becomes an empty list, so the row shows the heading with no tags.
        this.specNames = specNames;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(
                context, LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false));
    }

    protected void bindItem(CommonViewHolder holder, final int position, int offsetTotal){
        // The heading is a fixed literal rather than a string resource.
        holder.setText(R.id.tvSkuType, "规格");
        ((FlexboxLayout)holder.getView(R.id.fblSku)).removeAllViews();
        // The flex container was emptied just above, so a redraw does not add a second set of
        // tags.
        for (int i=0; i<specNames.size(); i++) {
            TextView tag = new TextView(context);
            tag.setBackground(context.getResources().getDrawable(R.drawable.label_bg_sku));
            tag.setText(specNames.get(i));
            tag.setMaxLines(1);
            tag.setGravity(Gravity.CENTER);
            tag.setEllipsize(TextUtils.TruncateAt.END);
            // Caps each tag at half of the screen width less 70dp; e.g. on a 1080 px screen where
            // dp2px(70) is 210 px, the cap is (1080 - 210) / 2 = 435 px, and longer names end in
            // an ellipsis.
            tag.setMaxWidth((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(70.0f))/2);

            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The bottom padding is 8dp, against 6dp on the other three sides.
            tag.setPadding(DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f), DensityUtils.dp2px(8.0f));
            layoutParams.setMargins(0, DensityUtils.dp2px(10.0f), DensityUtils.dp2px( 20.0f), 0);
            tag.setLayoutParams(layoutParams);
            // Every tag is drawn selected and in the highlight color; nothing here toggles it.
            tag.setSelected(true);
            tag.setTextColor(context.getResources().getColor(R.color.cr_f4003e));
            ((FlexboxLayout)holder.getView(R.id.fblSku)).addView(tag);
        }
    }

    public void onBindItem(@NonNull CommonViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the list is empty.
        return 1;
    }

    public void setData(List<String> specNames) {
        // specNames must not be null here, because there is no empty-list fallback.
        this.specNames = specNames;
        notifyDataSetChanged();
    }
}
