package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.a.j;
import com.alibaba.android.vlayout.c_2;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;

/**
 * 描述：产品描述相关
 */
public class ImageTitleAdapter extends com.alibaba.android.vlayout.b_2.a_2 {

    /**
     * Static header row with nothing to bind from data.
     */
    private BaseActivity activity;
    private j layoutHelper;

    public ImageTitleAdapter(BaseActivity activity) {
        this.activity = activity;
        layoutHelper = new j();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_img_title, parent, false));
    }

    /**
     * The layout carries all the content, so binding does nothing.
     */
    public void bindItem(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public c_2 a() {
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
