/*
 * Shows a product's extra costs (installation, transport and accessories) along with an
 * installation switch. Each bind parses the cell's "header" extra into a SkuDetailBean and picks
 * one price entry per cost type from its other prices. It then sets the three price texts and the
 * switch's state and clickability. Flipping the switch posts a message with code 2019 on the
 * shared RxBus, and any listener on that bus receives it.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.sku.OtherPriceBean;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.module.spcart.widget.CustomSPCartPriceView;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;

import org.json.JSONException;

public class SkuDetailOtherCostView extends LinearLayout implements ITangramViewLifeCycle {

    private SwitchCompat installSwitch;
    private CustomSPCartPriceView installCost;
    private CustomSPCartPriceView transportCost;
    private CustomSPCartPriceView accessoriesCost;

    public SkuDetailOtherCostView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailOtherCostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailOtherCostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_other_cost, this);
        installSwitch = findViewById(R.id.install_switch);
        installCost = findViewById(R.id.install_cost);
        transportCost = findViewById(R.id.transport_cost);
        accessoriesCost = findViewById(R.id.accessies_cost);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The listener also fires when postBindView calls setChecked and the state changes, so
        // binding can post the same bus message as a user tap.
        installSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    //选中
                    RxBus.getInstance().post(new RxBusMessage(2019, "1"));

                } else {
                    //关闭
                    RxBus.getInstance().post(new RxBusMessage(2019, "2"));
                }
            }
        });
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {

            SkuDetailBean skuDetailBean = null;
            try {
                // A missing "header" key makes get throw JSONException, which is caught below and
                // leaves skuDetailBean null, so nothing is updated.
                if (cell.extras.get("header").toString().contains("SKU_DETAIL_OTHER_COST")) {
                    // A header text containing that marker is read as the TBaseSimpleData wrapper;
                    // any other header is read as a bare SkuDetailBean.
                    TBaseSimpleData<SkuDetailBean> data = TBaseSimpleData.fromJson(cell.extras.get("header").toString(), SkuDetailBean.class);
                    skuDetailBean = data.getValue();
                } else {
                    skuDetailBean = new Gson().fromJson(cell.extras.get("header").toString(), SkuDetailBean.class);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            OtherPriceBean install = null, transport = null, accessories = null;
            if (skuDetailBean != null && skuDetailBean.getOtherPrices() != null && !skuDetailBean.getOtherPrices().isEmpty()) {

                // Cost types 1, 2 and 3 fill the install, transport and accessories slots. Other
                // types are ignored, and if a type repeats, the last entry wins.
                for (OtherPriceBean item : skuDetailBean.getOtherPrices()) {
                    if (1 == item.getCostType().intValue()) {
                        install = item;
                    }
                    if (2 == item.getCostType().intValue()) {
                        transport = item;
                    }
                    if (3 == item.getCostType().intValue()) {
                        accessories = item;
                    }

                }

                if (install != null) {
                    // A null isSelected counts as selected, so installation is shown and switched
                    // on unless the entry carries some other flag value.
                    if (StringUtils.isEqual(AppConstants.FlagValues.selectedFlag, install.getIsSelected()) || null == install.getIsSelected()) {
                        installCost.setVisibility(VISIBLE);
                        installSwitch.setChecked(true);
                    } else {
                        installCost.setVisibility(GONE);
                        installSwitch.setChecked(false);
                    }

                    // When enableSelect matches, the switch is made unclickable; otherwise it is
                    // made clickable.
                    if (StringUtils.isEqual(AppConstants.FlagValues.enableSelectFlag, install.getEnableSelect())) {
                        //禁止点击
                        installSwitch.setClickable(false);
                    } else {
                        installSwitch.setClickable(true);
                    }
                    // The price text is set in both cases, including when the row is hidden.
                    installCost.setText(install.getCost());

                }

                if (transport != null) {
                    // Transport and accessories only get their text updated. Their visibility is
                    // never changed here, and a missing entry leaves the earlier text in place.
                    transportCost.setText(transport.getCost());
                }

                if (accessories != null) {
                    accessoriesCost.setText(accessories.getCost());
                }
            }

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Logs the full extras at error level on every unbind.
        Log.e("UnBind", "postUnBindView: ----->" + cell.extras.toString());
    }
}
