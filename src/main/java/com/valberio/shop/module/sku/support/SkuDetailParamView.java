/*
 * Shows the currently chosen specification and, for one product type, the product's main
 * parameters. Each bind unwraps a SkuDetailBean from the cell's extras and builds two
 * space-separated lines: the selected specification names, and the main parameter names. The
 * parameter row is shown only when some parameter has a value. Whether getSkuType equals "1"
 * decides where the names come from and whether the parameter row can appear.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.model.entity.sku.SkuMajorPropBean;
import com.valberio.shop.model.entity.sku.SkuPropDataBean;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.StringUtils;

import java.util.TreeMap;

public class SkuDetailParamView extends LinearLayout implements ITangramViewLifeCycle {

    private TextView selectPropView;
    private TextView selectParamView;
    private TextView paramTitleView;

    public SkuDetailParamView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailParamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailParamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_param, this);
        selectPropView = findViewById(R.id.select_prop);
        selectParamView = findViewById(R.id.select_param);
        paramTitleView = findViewById(R.id.param_title);

    }

    @Override
    public void cellInited(BaseCell cell) {
        // The two text rows report taps separately, with 1102 and 1209 as event types, so the page
        // can react to each one.
        cell.setOnClickListener(SkuDetailParamView.this.selectPropView, 1102);
        cell.setOnClickListener(SkuDetailParamView.this.selectParamView, 1209);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            TBaseSimpleData<SkuDetailBean> data = TBaseSimpleData.fromJson(cell.extras.toString(), SkuDetailBean.class);
            SkuDetailBean skuDetailBean = data.getValue();
            // For skuType "1" the names come from the spec property list; an empty or missing list
            // leaves the text from the previous bind.
            if (StringUtils.isEqual("1", skuDetailBean.getSkuType())) {
                if (!StringUtils.isListEmpty(skuDetailBean.getSpecPropData())) {
                    StringBuilder selectedProp = new StringBuilder("已选择:");
                    for (SkuPropDataBean item : skuDetailBean.getSpecPropData()) {
                        selectedProp.append(item.getName()).append(" ");
                    }
                    selectPropView.setText(selectedProp.toString());
                }

            } else {
                StringBuilder selectedProp = new StringBuilder("已选择:");
                // A TreeMap yields values in ascending key order, so {"a": "Red", "b": "XL"} gives
                // the prefix followed by "Red XL ". Each name, the last one included, is followed
                // by a space.
                TreeMap<String, String> propMap = skuDetailBean.getSpecPropMap();
                for (String item : propMap.values()) {
                    selectedProp.append(item).append(" ");
                }
                selectPropView.setText(selectedProp.toString());
            }

            // Becomes true once any major property has a non-empty value; names of properties
            // without a value are still appended.
            boolean setMajorPropSuccess = false;
            if (StringUtils.isEqual("1", skuDetailBean.getSkuType())) {
                if (!StringUtils.isListEmpty(skuDetailBean.getMajorPropData())) {
                    StringBuilder majorProp = new StringBuilder("");
                    for (SkuMajorPropBean item : skuDetailBean.getMajorPropData()) {
                        if (!StringUtils.isEmpty(item.getValue())) {
                            setMajorPropSuccess = true;
                        }
                        majorProp.append(item.getName()).append(" ");
                    }
                    // The text is set even when the row ends up hidden below.
                    selectParamView.setText(majorProp.toString());

                }
                if (setMajorPropSuccess) {
                    paramTitleView.setVisibility(VISIBLE);
                    selectParamView.setVisibility(VISIBLE);
                } else {
                    paramTitleView.setVisibility(GONE);
                    selectParamView.setVisibility(GONE);
                }

            } else {
                // Products of any other type never show the parameter row.
                paramTitleView.setVisibility(GONE);
                selectParamView.setVisibility(GONE);
            }


        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
