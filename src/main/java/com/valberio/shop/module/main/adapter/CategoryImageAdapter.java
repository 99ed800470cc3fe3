/*
 * Shows one category's image as a single full-width row in a vlayout list, and opens that
 * category's detail screen when the image is tapped. The constructor builds the LinearLayoutHelper
 * once, and onCreateLayoutHelper returns that same instance. onCreateViewHolder inflates
 * view_category_image, and onBindViewHolder hands binding to applyLayoutParams, which loads the
 * image and wires the click. HomeFragmentPresenter adds one of these for each category, directly
 * ahead of that category's product grid.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.HomeCategoryBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

public class CategoryImageAdapter extends SingleItemAdapter {

    /**
     * This value is passed to setAspectRatio in the constructor, so it sets the row's
     * width-to-height ratio, not a gap: a 1080px-wide row comes out about 216px tall.
     */
    private static float spacing = 5f;

    private LinearLayoutHelper layoutHelper;

    public CategoryImageAdapter(Context context, HomeCategoryBean data){
        super(context, data);
        this.layoutHelper = new LinearLayoutHelper();
        layoutHelper.setAspectRatio(spacing);
        // A 20dp top margin separates the image from the row above; left, right and bottom stay at
        // zero.
        layoutHelper.setMargin(0, DensityUtils.dp(20f), 0, 0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyLayoutParams((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createCategoryHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_category_image);
    }

    @Override
    public void applyLayoutParams(@NonNull CommonViewHolder holder, int position) {
        // The cast relies on the base holding the HomeCategoryBean that was passed to the
        // constructor.
        HomeCategoryBean category = (HomeCategoryBean) getItem();
        ImageView imageView = holder.getView(R.id.ivCategoryImage);
        // Without an image URL the view gets the cr_f8f8f8 color resource, so a reused holder does
        // not keep another category's picture.
        if(!StringUtils.isEmpty(category.getImageUrl())){
            ImageLoader.loadUrl(imageView, category.getImageUrl());
        }else{
            imageView.setImageResource(R.color.cr_f8f8f8);
        }
        holder.setOnClickListener(R.id.ivCategoryImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryDetailAct.class);
                // The category id is sent under extra_id, the same key the presenter's onValues
                // uses for the service screens.
                intent.putExtra("extra_id", category.getId());
                context.startActivity(intent);
            }
        });
    }
}
