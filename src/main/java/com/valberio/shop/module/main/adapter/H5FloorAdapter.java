/*
 * Shows one coupon-entry row, but only while a coupon value is set; tapping the entry opens the
 * coupon group screen.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.coupon.ui.CouponGroupAct;

/**
 * Description： H5 楼层
 **/
public class H5FloorAdapter extends SingleItemAdapter {

    private LayoutHelper layoutHelper;

    /**
     * Only compared with null; its contents are never read here.
     */
    private Object coupons;



    /**
     * The floor stays empty until setCoupons gives it coupons.
     */
    public H5FloorAdapter(Context context) {
        super(context);
        this.layoutHelper = new LinearLayoutHelper();
    }

    /**
     * The row appears or goes with the coupons; the whole list is told, so the floors below move with it.
     */
    public void setCoupons(Object coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_home_h5);
    }

    @Override
    public void applyLayoutParams(@NonNull CommonViewHolder holder, int position) {
        // The listener goes on the coupon_door view only, not on the whole row, and is replaced on
        // each call.
        holder.setOnClickListener(R.id.coupon_door, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CouponGroupAct.class));
            }
        });
    }


    @Override
    public int getItemCount() {
        // After setCoupons(null) the count drops to 0 and the row is removed.
        return coupons == null ? 0 : 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
