/*
 * Lists a product's main attributes as key and value rows in a vertical linear section of a
 * virtual layout. Row views are inflated from item_dia_attr and filled in the offset-aware bind
 * callback. setAttributes replaces the contents of the held list and redraws the section.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.module.base.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：主要属性
 */
public class AttributeAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<MajorAttributeBean> attributes;

    public AttributeAdapter(Context context, List<MajorAttributeBean> attributes) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        // A null list becomes a new empty one, so getItemCount and setAttributes work on it. A
        // list that is passed in is kept by reference, not copied, so setAttributes later clears
        // and refills the caller's own list.
        this.attributes = attributes == null ? new ArrayList<>() : attributes;
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_attr, parent, false));
    }

    public void bindItem(@NonNull CommonViewHolder holder, int position) {
    }

    /**
     * Reads the attribute at position, then writes its name into tvKey and its value into tvValue.
     * offsetTotal is not used.
     */
    protected void bindAttributeItem(CommonViewHolder holder, int position, int offsetTotal) {
        MajorAttributeBean major = attributes.get(position);
        holder.setText(R.id.tvKey, major.getName());
        holder.setText(R.id.tvValue, major.getValue());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindAttributeItem((CommonViewHolder) holder, position, offsetTotal);
    }

    /**
     * Goes to the empty bindItem; the rows are filled by onBindViewHolderWithOffset instead.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setAttributes(List<MajorAttributeBean> attributes) {
        // Clearing before addAll makes this a replace, not an append. If the list passed in is the
        // same object as the held one, clearing empties it first, so nothing is added back. A null
        // argument makes addAll throw after the old items are gone.
        if (!this.attributes.isEmpty()) {
            this.attributes.clear();
        }

        this.attributes.addAll(attributes);
        notifyDataSetChanged();
    }
}
