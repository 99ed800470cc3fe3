/*
 * vlayout delegate adapter for a section that always shows exactly one row, backed by a single
 * item that may be null. Binding only applies a copy of the shared full-width layout params.
 * Subclasses create the holder and fill it from getItem.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class SingleItemAdapter<T> extends DelegateAdapter.Adapter {
    public final String tag = SingleItemAdapter.class.getSimpleName();

    private T item;
    public Context context;

    public VirtualLayoutManager.LayoutParams layoutParams;

    public SingleItemAdapter(Context context){
        this.context = context;
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SingleItemAdapter(Context context, T item) {
        this(context);
        this.item = item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a CommonViewHolder, or this cast throws.
        applyLayoutParams((CommonViewHolder) holder, position);
    }

    public void applyLayoutParams(CommonViewHolder holder, int position){
        // A fresh copy per bind, so the shared template is never changed through the row.
        holder.getItemView().setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
        // Only position 0 exists; the non-null payload marks this as a partial update of the
        // existing row.
        notifyItemChanged(0, 0);
    }

    @Override
    public int getItemCount() {
        // Always one row, even while item is null, so subclass binding has to handle a null item.
        return 1;
    }
}
