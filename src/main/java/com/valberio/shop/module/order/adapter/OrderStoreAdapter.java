/*
 * Shows the store-name header of one order detail as a single item in a vlayout linear section,
 * laid out by the LinearLayoutHelper built in the constructor. The view is inflated from its
 * layout when it is created. Each bind reads the single OrderDetailBean through getItem() and
 * shows its shop name, or a fixed store string resource when that name is empty.
 */
package com.valberio.shop.module.order.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.utils.StringUtils;

public class OrderStoreAdapter extends SingleItemAdapter {

    private LinearLayoutHelper layoutHelper;

    public OrderStoreAdapter(BaseActivity activity, OrderDetailBean orderBean) {
        super(activity, orderBean);
        layoutHelper = new LinearLayoutHelper();
        // Sets the inherited layoutParams field: full width, with height wrapping the content.
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_order_detail_store, parent, false));
    }

    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, final int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        OrderDetailBean orderDetailBean = (OrderDetailBean) getItem();
        // An empty shop name falls back to the same default store string that the order list cards
        // use.
        if (StringUtils.isEmpty(orderDetailBean.getShopName())) {
            holder.setText(R.id.store_name, R.string.wq_store);
        } else {
            holder.setText(R.id.store_name, orderDetailBean.getShopName());
        }
    }
}
