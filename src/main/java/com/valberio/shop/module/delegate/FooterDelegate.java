/*
 * Adds one pagination footer row as its own section of a vlayout RecyclerView. A
 * SingleLayoutHelper is built in the constructor and handed to the layout manager by
 * onCreateLayoutHelper, and holders are inflated from the page footer layout. If a bottomMargin
 * value was given, applyLayoutParams first lets the base class do its work and then passes that
 * value to setBackgroundRes on the bottom view. Otherwise the view is left as inflated.
 */
package com.valberio.shop.module.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;

/**
 * 分页页脚
 *
 */
public class FooterDelegate extends SingleItemAdapter {

    /**
     * 底边margin大小
     */
    private Integer bottomMargin;

    private SingleLayoutHelper layoutHelper;

    public FooterDelegate(Context context) {
        super(context);
        layoutHelper = new SingleLayoutHelper();
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Repeats the one-argument constructor's helper and layout-params setup, so a change to that
     * setup has to be made in both constructors.
     */
    public FooterDelegate(Context context, Integer bottomMargin) {
        super(context);
        layoutHelper = new SingleLayoutHelper();
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bottomMargin = bottomMargin;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(
                R.layout.view_page_footer, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, int position) {
        super.applyLayoutParams(holder, position);

        // Null means the one-argument constructor was used, and viewBottom keeps the background
        // from the layout.
        if (null != bottomMargin) {
            // The stored Integer is passed unchanged to setBackgroundRes for viewBottom, so it
            // must be a value that method accepts.
            holder.setBackgroundRes(R.id.viewBottom, bottomMargin);
        }
    }
}
