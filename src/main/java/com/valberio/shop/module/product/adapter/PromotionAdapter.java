/*
 * Shows a product's promotions as one item that holds a row per promotion, each with a type label
 * and a name. The rows are rebuilt from the held list on every bind. A tap on the item sends 0 and
 * 1004 to the listener, but only if one was set before that bind.
 */
package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.PromotionItemsBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;

import java.util.List;

public class PromotionAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private BaseActivity activity;
    private List<PromotionItemsBean> promotions;
    private LinearLayoutHelper layoutHelper;
    private IntPairCallback listener;

    public PromotionAdapter(BaseActivity activity, List<PromotionItemsBean> promotions) {
        // The list is held by reference, so changes to it show on the next bind.
        this.promotions = promotions;
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_promotion, parent, false));
    }

    public void bindItem(@NonNull CommonViewHolder holder, int position) {
        LinearLayout viewAddition = (LinearLayout) holder.getView(R.id.viewAddition);
        // Old rows are removed first, so rebinding a recycled holder does not stack duplicates;
        // for example, binding 2 promotions twice still shows 2 rows.
        if (viewAddition.getChildCount() > 0) {
            viewAddition.removeAllViews();
        }
        // A null or empty list leaves the container empty, but the item itself still shows.
        if (promotions != null && !promotions.isEmpty()) {
            int size = promotions.size();
            for (int i = 0; i < size; i++) {
                // Rows inflated without a parent ignore the layout params of their XML root, so
                // addView gives them the container's default params.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_promotion_detail, null, false);
                bindPromotionText(view, promotions.get(i).getTypeName(), promotions.get(i).getName());
                viewAddition.addView(view);
            }
        }
        // Unlike the brand and comment adapters, this one checks the listener at bind time: a
        // listener set after binding is ignored until the next bind.
        if (listener != null) {
            holder.setOnClickListener(R.id.viewParent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onValues(0, 1004);
                }
            });
        }
    }

    private void bindPromotionText(View view, String typeName, String name) {
        TextView typeTV = (TextView) view.findViewById(R.id.tvFlagComplimentary);
        // A null type or name leaves that text view with its inflated text.
        if (typeName != null) {
            typeTV.setText(typeName);
        }

        TextView nameTV = (TextView) view.findViewById(R.id.tvComplimentary);
        if (name != null) {
            nameTV.setText(name);
        }
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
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
