/*
 * Shows the children of a second-level category as a three-column grid of image-and-name cells.
 * Tapping a cell opens CategoryDetailAct, passing the whole list as a parcelable array plus the
 * tapped position, which CategoryDetailPresenter reads back as its tab list and starting tab.
 */
package com.valberio.shop.module.category.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryThirdAdapter extends BaseListAdapter {

    private GridLayoutHelper layoutHelper;

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItemViewHolder((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CategoryThirdAdapter(Context context, List categories) {
        super(context, categories);
        layoutParams = new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                VirtualLayoutManager.LayoutParams.WRAP_CONTENT
        );
        // Three columns with a 10dp gap between cells; e.g. 7 categories fill rows of 3, 3 and 1.
        layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setGap(DensityUtils.dpToPx(10f));
        // With auto-expand off, a short last row keeps the same cell width as full rows instead of
        // stretching its cells across the width.
        layoutHelper.setAutoExpand(false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public CommonViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_third, parent, false);
        return new CommonViewHolder(context, itemView);
    }

    protected void bindItemViewHolder(CommonViewHolder holder, final int position, int offsetTotal) {
        final CategoryBean item = (CategoryBean) getItem(position);
        holder.setText(R.id.title, item.getName());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryDetailAct.class);
                // The cast needs the adapter's data to be an ArrayList of parcelable items; the
                // keys "extra_source" and "extra_key" must match what
                // CategoryDetailPresenter.initFromIntent reads.
                intent.putParcelableArrayListExtra("extra_source", (ArrayList) getData());
                // The tapped position becomes the detail screen's initially selected tab and the
                // category it first searches.
                intent.putExtra("extra_key", position);
                context.startActivity(intent);
            }
        });
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.pic), item.getImageUrl());
    }
}
