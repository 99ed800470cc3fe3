/*
 * Adds one tappable brand row to the home page; the row is inflated from a fixed layout with no
 * data bound, and a tap anywhere on it opens the brand screen.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.brand.ui.BrandAct;

/**
 * Description： 品牌汇
 */
public class BrandFloorAdapter extends SingleItemAdapter {

    private LayoutHelper layoutHelper;


    public BrandFloorAdapter(Context context) {
        super(context);
        // A plain linear helper, so the row gets no padding, background or aspect ratio of its
        // own.
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_home_brand_floor);
    }

    @Override
    public void applyLayoutParams(@NonNull CommonViewHolder holder, int position) {
        // The listener goes on the whole item view and is set again on each call, replacing the
        // previous one.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BrandAct.class));
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
