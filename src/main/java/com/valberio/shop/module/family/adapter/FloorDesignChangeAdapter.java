/*
 * Supplies one fixed row to a vlayout DelegateAdapter: the row is inflated from
 * item_design_change, laid out by a LinearLayoutHelper, and its tvSeeMore view gets whatever
 * listener setMoreClickListener last stored. RecyclerView's create and bind callbacks just forward
 * to createHolder and bindHolder, so a listener set after the row is bound only reaches the view
 * on its next bind.
 */
package com.valberio.shop.module.family.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseViewHolder;

public class FloorDesignChangeAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LinearLayoutHelper layoutHelper;
    private View.OnClickListener moreClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FloorDesignChangeAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_design_change,
                parent, false));
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setOnClickListener(R.id.tvSeeMore, moreClickListener);
    }

    @Override
    public int getItemCount() {
        // Always one row whatever the data, so the position passed to bindHolder is 0.
        return 1;
    }
}
