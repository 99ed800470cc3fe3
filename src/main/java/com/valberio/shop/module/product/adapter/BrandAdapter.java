/*
 * Shows one brand row on a product detail page. The brand image is loaded from its URL, the brand
 * name is set, and a tap on the row reports the pair 0 and 1007 to an optional listener. All
 * binding happens in onBindViewHolder, and the section uses a linear layout helper.
 */
package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;

public class BrandAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private BaseActivity activity;
    private LinearLayoutHelper layoutHelper;
    /**
     * The product's brand fields are read on every bind; the object is held by reference, so
     * changes to it show after a rebind.
     */
    private ProductDetail product;
    private IntPairCallback listener;

    public BrandAdapter(BaseActivity activity, ProductDetail product) {
        this.product = product;
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // There is always one item, whatever the product holds.
        return 1;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_brand, parent, false));
    }

    public void bindItem(@NonNull CommonViewHolder holder, int position) {
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.ivBrand), product.getBrandImageUrl());

        holder.setText(R.id.tvBrand, product.getBrandName());
        // The listener is checked when the tap happens, so a listener set after binding still
        // receives it.
        holder.setOnClickListener(R.id.rlBrand, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1007);
                }
            }
        });
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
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
