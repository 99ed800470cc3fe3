/*
 * Base for vlayout delegate adapters that show exactly one item, holding a context, layout
 * parameters and an optional data value. Binding casts each holder to BaseViewHolder and routes it
 * to bindItem, which subclasses extend.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseVSimpleAdapter<T> extends DelegateAdapter.Adapter {
    /**
     * Every subclass gets the base class's name here, not its own.
     */
    public final String simpleName = BaseVSimpleAdapter.class.getSimpleName();
    public Context context;
    public VirtualLayoutManager.LayoutParams layoutParams;
    private T data;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws unless the subclass's onCreateViewHolder returns a BaseViewHolder.
        bindItem((BaseViewHolder) holder, position);
    }

    public BaseVSimpleAdapter(Context context) {
        this.context = context;
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseVSimpleAdapter(Context context, T data) {
        this(context);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * 为条目设置布局参数
     *
     * @param holder   viewHolder
     * @param position 位置
     */
    public void bindItem(BaseViewHolder holder, int position) {
        // Each bind gets a fresh copy, so item views never share one parameter object, and later
        // changes to layoutParams affect only later binds.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    public T getData() {
        return data;
    }
}
