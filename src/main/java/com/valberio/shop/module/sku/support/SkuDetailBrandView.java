/*
 * Shows a product's brand name and icon inside a Tangram cell. The layout is inflated once by each
 * constructor. Tangram then calls cellInited to wire clicks and postBindView to fill in the name
 * and icon from the cell's extras JSON, which is read as a wrapped SkuDetailBean.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.support.data.TBaseSimpleData;

public class SkuDetailBrandView extends LinearLayout implements ITangramViewLifeCycle {

    private TextView brandName;
    private ImageView brandIcon;
    private Gson gson;

    public SkuDetailBrandView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_brand, this);
        gson = new Gson();
        brandIcon = findViewById(R.id.brand_icon);
        brandName = findViewById(R.id.brand_name);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Taps on the whole view are routed through the cell with 1208 as the event type, so the
        // page's click support receives that code for this view.
        cell.setOnClickListener(SkuDetailBrandView.this, 1208);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            // The whole extras object is parsed, not a single key, and getValue yields the
            // SkuDetailBean inside the TBaseSimpleData wrapper.
            TBaseSimpleData<SkuDetailBean> data = TBaseSimpleData.fromJson(cell.extras.toString(), SkuDetailBean.class);
            SkuDetailBean skuDetailBean = data.getValue();
            brandName.setText(skuDetailBean.getBrandName());
            // The icon is loaded through the cell's own image loader rather than set directly, so
            // loading follows whatever loader the Tangram engine was set up with.
            cell.doLoadImageUrl(brandIcon, skuDetailBean.getBrandImageUrl());
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
