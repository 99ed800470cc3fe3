/*
 * Single-item footer at the end of a vlayout list, placed by one SingleLayoutHelper and inflated
 * from view_page_footer. bindItem applies the base layout parameters. Only when a bottom offset
 * was given does it then pass that offset to the footer's viewBottom view.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;

/**
 * 列表底部页脚
 */
public class BasePageFooterAdapter extends BaseVSimpleAdapter {

    private SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
    /**
     * Stays null with the one-argument constructor, and then binding leaves viewBottom untouched.
     */
    private Integer bottomOffset;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A subclass can supply another footer layout by overriding createFooterViewHolder.
        return createFooterViewHolder(parent, viewType);
    }

    public BasePageFooterAdapter(Context context) {
        super(context);
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePageFooterAdapter(Context context, Integer bottomOffset) {
        super(context);
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bottomOffset = bottomOffset;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Every call returns the same helper instance.
        return layoutHelper;
    }

    @NonNull
    public BaseViewHolder createFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and the view is inflated against parent without being attached to
        // it.
        return new BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_page_footer, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        if (bottomOffset != null) {
            holder.setViewValue(R.id.viewBottom, bottomOffset.intValue());
        }
    }
}
