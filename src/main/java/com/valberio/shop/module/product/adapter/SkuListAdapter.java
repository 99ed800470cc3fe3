/*
 * Shows the suggested SKU items as a single row: a header text and a FlexboxLayout holding one
 * 60dp bordered thumbnail per AddCartProductBean, loaded from its SKU picture URL. The list comes
 * from the constructor or is replaced by setItems, which triggers a rebind. Binding happens in
 * bindSkus, reached through onBindViewHolderWithOffset, while bindHolder stays empty. When the
 * list is null or empty, the header is hidden and no thumbnails are shown.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性列表
 */
public class SkuListAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<AddCartProductBean> items;

    public SkuListAdapter(Context context,List<AddCartProductBean> listBeans){
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        // A null list becomes an empty one here; setItems may later store null, which bindSkus
        // also handles.
        items = listBeans == null?new ArrayList<>():listBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Left empty; binding is done in onBindViewHolderWithOffset(), which calls bindSkus.
     */
    public void bindHolder(@NonNull CommonViewHolder holder, int position) {

    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindSkus((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public int getItemCount() {
        // One row however many items there are; all of them go into the flexbox inside it.
        return 1;
    }

    protected void bindSkus(CommonViewHolder holder, int position, int offsetTotal) {
        holder.setText(R.id.tvSkuType, context.getString(R.string.select_suggest_product));
        // The header shows only when there is at least one item.
        if(items != null && !items.isEmpty()){ holder.setVisible(R.id.tvSkuType, true);}
        else{ holder.setVisible(R.id.tvSkuType , false);}
        // Old thumbnails are removed first so a rebind does not append a second set, and an empty
        // list shows none.
        ((FlexboxLayout) holder.getView(R.id.fblSku)).removeAllViews();
        if(items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                AddCartProductBean addCartProductBean = items.get(i);
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.shape_border_333333_bg);
                // Size and margins are given in dp and converted to pixels: a 60dp square with a
                // 10dp top margin and a 20dp right margin.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(DensityUtils.dp2px(60.0F), DensityUtils.dp2px(60.0F));
                // The 1-pixel padding keeps the loaded image inside the edge of the bordered
                // background.
                imageView.setPadding(1, 1, 1, 1);
                params.setMargins(0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(20.0F), 0);
                imageView.setLayoutParams(params);
                ImageLoader.loadUrl(imageView, addCartProductBean.getSkuPic());
                ((FlexboxLayout) holder.getView(R.id.fblSku)).addView(imageView);
            }
        }
    }

    public void setItems(List<AddCartProductBean> addCartProductBeanList){
        // Replaces the list and redraws the row; null is accepted and shows no header and no
        // thumbnails.
        this.items = addCartProductBeanList;
        notifyDataSetChanged();
    }

}
