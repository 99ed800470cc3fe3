/*
 * Shows one banner image for a single category at the top of the second-level pane. The category
 * is wrapped in a one-element list, so position 0 is the only item bound, and a vlayout
 * SingleLayoutHelper gives the banner a fixed width-to-height ratio and a 20dp bottom margin.
 */
package com.valberio.shop.module.category.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.Collections;

public class CategorySecondAdapter extends BaseListAdapter {

    private SingleLayoutHelper layoutHelper = new SingleLayoutHelper();

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItemViewHolder((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CategorySecondAdapter(Context context, CategoryBean categoryBean) {
        // The list holds exactly one entry, the category passed in; CategoryThirdAdapter is given
        // that same category's children.
        super(context, Collections.singletonList(categoryBean));
        // The banner's height follows its width at a ratio of 3.3125, so a row 331.25px wide is
        // 100px tall.
        layoutHelper.setAspectRatio(3.3125f);
        layoutHelper.setMarginBottom(DensityUtils.dpToPx(20f));
        // Both dimensions are MATCH_PARENT, leaving the banner's actual size to the layout helper
        // configured above.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                VirtualLayoutManager.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public CommonViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_second, parent, false);
        return new CommonViewHolder(context, itemView);
    }

    protected void bindItemViewHolder(CommonViewHolder holder, int position, int offsetTotal) {
        CategoryBean item = (CategoryBean) getItem(position);
        // Only the image is bound; the category's name is not shown in this row.
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.pic), item.getImageUrl());
    }
}
