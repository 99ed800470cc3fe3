/*
 * Renders the status badge and participation text of a coupon detail screen from its single
 * CouponDetailBean. It picks one of three looks from getTime() and from getCount() measured
 * against the minimum and maximum limits: going below the minimum, going past it, or over. Each
 * look sets the badge text, colour, background and join text together, so a recycled view keeps
 * nothing from its previous look.
 */
package com.valberio.shop.module.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;

public class CouponDetailStateAdapter extends SingleItemAdapter {

    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    public CouponDetailStateAdapter(Context context, CouponDetailBean item) {
        super(context, item);
        // Full width with wrap-content height, like the other coupon detail sections.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_coupon_detail_state);
    }

    @Override
    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        CouponDetailBean item = (CouponDetailBean) getItem();
        if (item != null) {
            // Time is left and the count is under the minimum; the text gets the count and the
            // shortfall, so count 3 with minimum 5 gives 3 and 2.
            if (item.getTime() > 0 && item.getCount() < item.getMinLimit()) {
                holder.setText(R.id.coupon_state, R.string.coupon_state_going)
                        .setTextColorRes(R.id.coupon_state, R.color.cr_ff7c03)
                        .setBackgroundRes(R.id.coupon_state, R.drawable.shape_coupon_state_desc_going_bg)
                        .setText(R.id.coupon_join_state, context.getString(R.string.coupon_join_state,
                                item.getCount(), (item.getMinLimit() - item.getCount())));
            } else if (item.getTime() > 0 && item.getCount() >= item.getMinLimit() && item.getCount() < item.getMaxLimit()) {
                // Reached when time is left and the count is at least the minimum but under the
                // maximum, for example minimum 5, maximum 10, count 7; only the count goes into
                // the text.
                holder.setText(R.id.coupon_state, R.string.coupon_state_going_ex)
                        .setTextColorRes(R.id.coupon_state, R.color.cr_f8001e)
                        .setBackgroundRes(R.id.coupon_state, R.drawable.shape_coupon_state_desc_going_ex_bg)
                        .setText(R.id.coupon_join_state, context.getString(R.string.coupon_join_state_ex,
                                item.getCount()));
            } else {
                // Every other case lands here: no time left (0 or below) whatever the count, or a
                // count at or over the maximum, such as 10 of 10.
                holder.setText(R.id.coupon_state, R.string.coupon_state_over)
                        .setTextColorRes(R.id.coupon_state, R.color.cr_999999)
                        .setBackgroundRes(R.id.coupon_state, R.drawable.shape_coupon_state_desc_over_bg)
                        .setText(R.id.coupon_join_state, context.getString(R.string.coupon_join_state_ex,
                                item.getCount()));
            }
        }
    }

}
