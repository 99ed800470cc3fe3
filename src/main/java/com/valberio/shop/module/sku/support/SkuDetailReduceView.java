/*
 * Shows the coupon and reduction rows of an SKU detail cell. Each bind parses the cell's extras
 * into a SkuDetailBean and reads its PromotionBean. The coupon row shows the first coupon's name,
 * and the reduction row lists every activity name on its own line. Taps are registered with the
 * cell under the event key 1210.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.coupon.ActBean;
import com.valberio.shop.model.entity.coupon.CouponItemBean;
import com.valberio.shop.model.entity.coupon.PromotionBean;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.StringUtils;

public class SkuDetailReduceView extends LinearLayout implements ITangramViewLifeCycle {
    private ViewGroup couponLayout, reduceLayout;
    private TextView couponDemo, reduceDemo;

    public SkuDetailReduceView(Context context) {
        super(context);
        initViews();
    }

    public SkuDetailReduceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuDetailReduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_reduce, this);
        couponLayout = (ViewGroup) findViewById(R.id.coupon_layout);
        reduceLayout = (ViewGroup) findViewById(R.id.reduce_layout);
        couponDemo = (TextView) findViewById(R.id.coupon_demo);
        reduceDemo = (TextView) findViewById(R.id.reduce_demo);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell handles the tap and passes along 1210 as the event key.
        cell.setOnClickListener(this, 1210);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            SkuDetailBean skuDetailBean = TBaseSimpleData.fromJson(cell.extras.toString(), SkuDetailBean.class).getValue();
            // The getters below are called on the promotion directly, so each bound bean needs a
            // non-null promotion.
            PromotionBean promotionBean = skuDetailBean.getPromotion();
            // 优惠券
            if (StringUtils.isEmpty(promotionBean.getCouponDataList())) {
                // Each row is hidden when its list is empty and shown again otherwise.
                couponLayout.setVisibility(View.GONE);
            } else {
                couponLayout.setVisibility(View.VISIBLE);
                // Only the first coupon's name is shown, even when the list holds several.
                CouponItemBean couponItemBean = promotionBean.getCouponDataList().get(0);
                couponDemo.setText(couponItemBean.getName());
            }

            // 满减
            if (StringUtils.isEmpty(promotionBean.getActivityItems())) {
                reduceLayout.setVisibility(View.GONE);
            } else {
                reduceLayout.setVisibility(View.VISIBLE);
                // Names A and B produce "A\nB\n"; each name is followed by a newline, including
                // the last.
                StringBuilder stringBuilder = new StringBuilder();
                for (ActBean actBean : promotionBean.getActivityItems()) {
                    stringBuilder.append(actBean.getName());
                    stringBuilder.append("\n");
                }
                reduceDemo.setText(stringBuilder.toString());
            }

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
