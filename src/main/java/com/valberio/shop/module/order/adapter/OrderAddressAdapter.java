/*
 * Single-item vlayout section showing the address area of an order's detail, with 15dp padding on
 * every side. The order state string picks what is shown. For "21" only the tip view is made
 * visible. For "41" or "42" the tip shows the order description. Every other state, including a
 * null state, shows the consignee, formatted phone and full address.
 */
package com.valberio.shop.module.order.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

/**
 * 订单详情地址栏目
 */
public class OrderAddressAdapter extends SingleItemAdapter {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public OrderAddressAdapter(BaseActivity activity, OrderDetailBean model) {
        super(activity, model);
        // 15dp converted to pixels, used for all four paddings.
        int p = DensityUtils.dp2px(15);
        layoutHelper.setPadding(p, p, p, p);
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_detail_address, parent, false);
        return new CommonViewHolder(context, view);
    }

    protected void bindItem(CommonViewHolder holder, int position, int offsetTotal) {
        // Assumes the single item is the OrderDetailBean passed to the constructor.
        OrderDetailBean model = (OrderDetailBean) getItem();
        // TextUtils.equals treats a null state as unequal to every code, so null falls through to
        // the address branch.
        if (TextUtils.equals("21", model.getState())) {
            holder.setVisible(R.id.tip, true);
        } else if (TextUtils.equals(model.getState(), "41")
                || TextUtils.equals(model.getState(), "42")) {
            holder.setVisible(R.id.tip, true);
            holder.setText(R.id.tip, model.getDescription());
        } else {
            // This branch needs a non-null address; getConsignee, getTel and getFullAddress are
            // all called on it.
            holder.setVisible(R.id.address_layout, true);
            holder.setText(R.id.name, model.getAddress().getConsignee())
                    .setText(R.id.tel, StringUtils.formatTel(model.getAddress().getTel()))
                    .setText(R.id.address, context.getString(R.string.order_detail_address_start, model.getAddress().getFullAddress().replace("null", "")));
        }
    }
}
