/*
 * Adds a single fixed header row to a product page's virtual layout, inflated from
 * item_detail_img_title. It carries no data, so binding does nothing and the item shows the layout
 * as inflated.
 */
package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;

/**
 * 描述：产品描述相关
 */
public class ImageTitleAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private BaseActivity activity;
    private LinearLayoutHelper layoutHelper;

    public ImageTitleAdapter(BaseActivity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // There is always one item, whatever the product data.
        return 1;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params only; the view is not attached here, because the
        // RecyclerView attaches the holder's view itself.
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_img_title, parent, false));
    }

    public void bindItem(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
