/*
 * Shows the product block of a coupon detail screen from its single CouponDetailBean. It binds the
 * name, a tag built from the minimum limit, a threshold line, the formatted price and the product
 * image. Binding happens only when getItem returns a bean.
 */
package com.valberio.shop.module.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

public class CouponDetailProductAdapter extends SingleItemAdapter {

    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    public CouponDetailProductAdapter(Context context, CouponDetailBean item) {
        super(context, item);
        // Full width with wrap-content height, so the block spans the list and grows with its
        // text.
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
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_coupon_detail_product);
    }

    @Override
    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        CouponDetailBean item = (CouponDetailBean) getItem();
        // A null item leaves every view at its layout defaults.
        if (item != null) {
            // minMoney is in cents, so only a minimum of 0 shows the no-threshold text.
            holder.setText(R.id.coupon_name, item.getName())
                    .setText(R.id.coupon_tag, context.getString(R.string.coupon_tag, item.getMinLimit()))
                    .setText(R.id.coupon_limit_desc,
                            item.getMinMoney().longValue() > 0L
                                    ? context.getString(R.string.coupon_limit_price, StringUtils.formatPrice(item.getMinMoney()))
                                    : context.getString(R.string.coupon_limit_empty_price))
                    .setText(R.id.coupon_price, context.getString(R.string.price_float, StringUtils.formatPrice(item.getPrice())));
            ImageView productImg = (ImageView) holder.getView(R.id.coupon_img);
            // No request is made for an empty image value, so the view keeps its layout default or
            // what an earlier bind loaded.
            if (!StringUtils.isEmpty(item.getImage())) {
                // Loading treats the context as an Activity, so the adapter must be given one.
                ImageLoader.loadUrl((Activity) context, productImg, item.getImage());
            }
        }
    }

}
