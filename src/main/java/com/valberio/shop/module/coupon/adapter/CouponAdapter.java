/*
 * Renders a vertical list of coupons as one section of a vlayout DelegateAdapter. Each row shows
 * the name, expiry date, usage condition and image, plus a countdown badge when the expiry is
 * near. A button starts MainActivity with the extra value "cart", and a cover overlay depends on
 * the state given at construction. Rows are bound in onBindViewHolderWithOffset; setData replaces
 * the list and addData appends to it.
 */
package com.valberio.shop.module.coupon.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponItemBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.utils.DateUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {


    private LinearLayoutHelper layoutHelper;
    private List<CouponItemBean> items;
    /**
     * state is fixed for the adapter, so every row gets the same cover visibility.
     */
    private int state;
    private BaseActivity activity;

    /**
     * A non-null list is kept as is, not copied, so setData and addData also change the caller's
     * list; null starts an empty list instead.
     */
    public CouponAdapter(BaseActivity activity, List<CouponItemBean> items, int state) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        this.state = state;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity)
                .inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    protected void onBindViewHolderWithOffset(CommonViewHolder holder, int position, int offsetTotal) {
        CouponItemBean item = items.get(position);
        holder.setText(R.id.couponTitle, item.getName())
                .setText(R.id.couponTime, item.getEndTime().toString("YYYY-MM-dd") + activity.getString(R.string.dated))
                .setText(R.id.tvCouponDes, activity.getString(R.string.coupon_condition) + item.getUserCondition());
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.ivCoupon), item.getImage());
        // Both dates are reduced to day strings in the same pattern before DateUtils.daysBetween
        // compares them, so only calendar days enter the calculation.
        long endDay = DateUtils.daysBetween(item.getEndTime().toString("YYYY-MM-dd"), item.getCurrentTime().toString("YYYY-MM-dd"));
        // Any result of 10 or less shows the badge, including 0 or a negative value; for example 3
        // shows it with "3" put into the coupon_day text, while 11 hides it.
        if (endDay <= 10) {
            holder.setVisible(R.id.tvSurplus, true);
            holder.setText(R.id.tvSurplus, String.format(activity.getString(R.string.coupon_day), "" + endDay));
        } else {
            holder.setVisible(R.id.tvSurplus, false);
        }
        holder.setOnClickListener(R.id.tvToUse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("extra_string", "cart"));
            }
        });
        // The cover view is shown only for states 2 and 21
        if (state == 2 || state == 21) {
            holder.setVisible(R.id.viewCover, true);
        } else {
            holder.setVisible(R.id.viewCover, false);
        }
    }

    /**
     * Left empty because the delegate adapter binds rows through onBindViewHolderWithOffset.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<CouponItemBean> items) {
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<CouponItemBean> items) {
        this.items.addAll(items);
        // The insertion starts at the old size: with 5 rows and 3 added, the list reaches 8 and
        // rows 5 to 7 are announced.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }
}
