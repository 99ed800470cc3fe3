/*
 * Supplies the single action row of a vlayout coupon detail screen from the one CouponDetailBean
 * held by SingleItemAdapter. The share action shows while getTime() is positive and getCount() is
 * below getMaxLimit(), and tapping it asks the presenter to share. The other action closes the
 * screen.
 */
package com.valberio.shop.module.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.coupon.presenter.CouponDetailPresenter;

public class CouponDetailMoreAdapter extends SingleItemAdapter {

    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    private CouponDetailPresenter presenter;

    public CouponDetailMoreAdapter(Context context, CouponDetailBean item, CouponDetailPresenter presenter) {
        super(context, item);
        // Full width with wrap-content height, so the row spans the list and sizes to its content.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.presenter = presenter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_coupon_detail_more);
    }

    @Override
    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        CouponDetailBean item = (CouponDetailBean) getItem();
        // With a null item nothing is bound, so the views keep whatever the layout or an earlier
        // bind left.
        if (item != null) {
            // Example: with time 120 and max limit 5, a count of 4 shows the share action, while a
            // count of 5, or a time of 0, hides it.
            holder.setVisible(R.id.coupon_share_action, item.getTime() > 0 && item.getCount() < item.getMaxLimit());
            holder.setOnClickListener(R.id.coupon_share_action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.shareGroupBook();
                }
            });
            // The cast requires the adapter to be created with an Activity context, since that is
            // the screen finish closes.
            holder.setOnClickListener(R.id.coupon_more_action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        }
    }

}
