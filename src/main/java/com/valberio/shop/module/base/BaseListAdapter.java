/*
 * Base for vlayout DelegateAdapter sections that holds a mutable item list and applies one shared
 * layout-params template to every bound row. Subclasses create the holders and bind their content.
 * onBindViewHolder here only sets layout params, so overriders call super or applyLayoutParams to
 * keep that sizing.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends DelegateAdapter.Adapter{
    public final String tag = BaseListAdapter.class.getSimpleName();

    public List<T> data;
    public Context context;

    /**
     * Template copied for each bound row: width MATCH_PARENT and height WRAP_CONTENT unless a
     * subclass changes it.
     */
    public VirtualLayoutManager.LayoutParams layoutParams;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list is replaced by an empty ArrayList, so data is non-null after construction.
        this.data = data == null ? new ArrayList<T>():data;
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a CommonViewHolder, or this cast throws.
        applyLayoutParams((CommonViewHolder)holder, position);
    }

    public void applyLayoutParams(CommonViewHolder holder, int position) {
        // Each row gets a fresh copy, so changing one row's params never alters the shared
        // template or the other rows.
        holder.getItemView().setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }


    public void setData(List<T> data) {
        // A null list becomes an empty one; getItemCount then reports zero.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int size = this.data.size();
        this.data.addAll(data);
        // Notifies only the appended range; for example, 20 existing plus 10 new items inserts
        // positions 20 to 29.
        notifyItemRangeInserted(size, data.size());
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position){
        // Returns null for an empty list; an out-of-range position on a non-empty list still
        // throws.
        return StringUtils.isEmptyList(data)? null: data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
