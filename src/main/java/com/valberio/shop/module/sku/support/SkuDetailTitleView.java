/*
 * Shows the title block of an SKU detail cell: the name with tag markers, the subtitle and the
 * brand row. Each bind parses the cell's extras into a SkuDetailBean. It then toggles the subtitle
 * and brand rows and builds a list of integer tags, which PriceTagTextView draws alongside the
 * name. When the list is empty, the plain name is shown instead.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.coupon.PromotionBean;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailTitleView extends LinearLayout implements ITangramViewLifeCycle {

    private PriceTagTextView nameView;
    private TextView subName, brand;
    private ViewGroup brandLayout;

    private Gson gson;

    public SkuDetailTitleView(Context context) {
        super(context);
        initViews();
    }

    public SkuDetailTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuDetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_title, this);
        gson = new Gson();

        nameView = (PriceTagTextView) findViewById(R.id.name);

        subName = (TextView) findViewById(R.id.sub_name);
        brand = (TextView) findViewById(R.id.brand);
        brandLayout = (ViewGroup) findViewById(R.id.brand_layout);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell is the click listener, so a tap anywhere on the title goes to the cell's click
        // handling.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            SkuDetailBean skuDetailBean = TBaseSimpleData.fromJson(cell.extras.toString(), SkuDetailBean.class).getValue();

            // The subtitle is shown only when non-empty; an empty one hides it.
            if (!StringUtils.isEmpty(skuDetailBean.getSubName())) {
                subName.setText(skuDetailBean.getSubName());
                subName.setVisibility(VISIBLE);
            } else {
                subName.setVisibility(GONE);
            }

            // skuType 为 "2" 或没有品牌名时隐藏品牌栏
            if (StringUtils.equals("2", skuDetailBean.getSkuType())
                    || StringUtils.isEmpty(skuDetailBean.getBrandName())) {
                brandLayout.setVisibility(View.GONE);
            } else {
                brand.setText(skuDetailBean.getBrandName());
                brandLayout.setVisibility(View.VISIBLE);
            }

            // The first tag comes from the SKU kind: type "2" adds -3; otherwise a customize flag
            // of YES adds -2; at most one of these is added.
            List<Integer> priceTagList = new ArrayList<>();
            if (StringUtils.equals("2", skuDetailBean.getSkuType())) {
                priceTagList.add(-3);
            } else if (StringUtils.equals(AppConstants.FlagValues.YES, skuDetailBean.getCustomizeFlag())) {
                priceTagList.add(-2);
            }

            PromotionBean promotionBean = skuDetailBean.getPromotion();
            Integer priceTag = null;

            // A promotion discount price overrides the bean's own tag with 8; each link in the
            // chain is null-checked, so a missing promotion falls back to getPriceTag.
            if (promotionBean != null && promotionBean.getPromotionSkuData() != null
                    && promotionBean.getPromotionSkuData().getDiscountPrice() != null) {
                priceTag = 8;
            } else {
                priceTag = skuDetailBean.getPriceTag();
            }
            // Examples: type "2" with a promotion discount gives [-3, 8]. No type match, no
            // customize flag and a null tag give an empty list, so setText shows the plain name.
            if (priceTag != null) priceTagList.add(priceTag);
            if (!StringUtils.isEmpty(priceTagList)) {
                nameView.setTextWithTags(skuDetailBean.getName(), priceTagList);
            } else {
                nameView.setText(skuDetailBean.getName());
            }

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
