/*
 * Binds one thumbnail per related product into a strip, loading each image from its URL and
 * marking the products flagged as selected. The list passed in is kept as given, or an empty list
 * for null, and its size is the item count. One click listener, set from outside, is attached to
 * every thumbnail image as it binds.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PartsThumbAdapter extends RecyclerView.Adapter{

    private Context                  context;
    private List<RelatedProductBean> products;
    private View.OnClickListener     clickListener;

    public PartsThumbAdapter(Context context, List<RelatedProductBean> products) {
        this.context = context;
        this.products = products == null ? new ArrayList<RelatedProductBean>() : products;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindThumb((CommonViewHolder) holder, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_parts_product, parent, false);
        return CommonViewHolder.fromView(context, view);
    }

    public void bindThumb(@NonNull CommonViewHolder holder, int position) {

        RelatedProductBean productBean = products.get(position);
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.ivProIcon), productBean.getImage());

        // Both branches set the state explicitly because a recycled holder still shows the
        // previous item's selection; INVISIBLE rather than GONE keeps the flag's space reserved
        // whether or not it shows.
        if(productBean.isSelect()) {
            holder.getView(R.id.viewParent).setSelected(true);
            holder.getView(R.id.flagSelect).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.viewParent).setSelected(false);
            holder.getView(R.id.flagSelect).setVisibility(View.INVISIBLE);
        }

        // The listener is read at bind time, so a listener set later reaches only the thumbnails
        // bound after that.
        holder.setOnClickListener(R.id.ivProIcon, clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
