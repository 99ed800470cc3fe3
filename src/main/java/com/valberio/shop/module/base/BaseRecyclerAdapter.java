/*
 * Single-layout RecyclerView adapter base. Every row is inflated from layoutResId into a
 * CommonViewHolder, and subclasses fill it in bindItem with the item at that position.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valberio.shop.utils.StringUtils;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Null after the two-argument constructor, in which case getItemCount reports zero.
     */
    protected List<T> data;
    protected Context context;
    protected int layoutResId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a CommonViewHolder, or this cast throws.
        bindViewHolder((CommonViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this(context, layoutResId);
        this.data = data;
    }

    /**
     * viewType is ignored, so all rows share one layout unless a subclass overrides this.
     */
    public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, layoutResId);
    }

    public void bindViewHolder(final CommonViewHolder holder, final int position) {
        // The position must be within data; an empty or null list reports zero rows, so
        // RecyclerView never asks.
        final T t = data.get(position);
        bindItem(holder, t, position);
    }

    public abstract void bindItem(CommonViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(data)?0:data.size();
    }
}
