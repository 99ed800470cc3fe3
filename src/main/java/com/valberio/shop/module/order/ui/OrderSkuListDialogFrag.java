/*
 * Bottom sheet, three quarters of the screen tall, that lists the given cart SKU items. A header
 * shows their count, followed by one OrderSingleSkuView per item. newInstance stores the list in
 * the arguments, and initData reads it back and builds the rows. The only handled click is cancel,
 * which dismisses the sheet.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.order.widget.OrderSingleSkuView;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSkuListDialogFrag extends BaseDialogFragment implements View.OnClickListener {


    @BindView(R.id.count)
    protected TextView mCount;
    @BindView(R.id.container)
    protected ViewGroup mContainer;


    public static OrderSkuListDialogFrag newInstance(List<SPCartSkuItemBean> list) {
        OrderSkuListDialogFrag frag = new OrderSkuListDialogFrag();
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList so it can be stored as a Serializable, so a List of
        // another class fails here with ClassCastException.
        bundle.putSerializable("extra_source", (ArrayList) list);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        // Multiplying before dividing keeps integer precision. For example, a height of 1002 gives
        // 3006 / 4 = 751, whereas dividing first gives 250 * 3 = 750.
        window.setLayout(screenWidth, screenHeight * 3 / 4);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_order_sku_list;
    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<SPCartSkuItemBean> skuList = (List<SPCartSkuItemBean>) bundle.getSerializable("extra_source");
            // When StringUtils.isEmpty reports the list empty, the count label keeps its layout
            // text and no rows are added.
            if (!StringUtils.isEmpty(skuList)) {
                // The count is filled into the sku_list_count format string. For example, three
                // items pass 3.
                mCount.setText(getContext().getString(R.string.sku_list_count, skuList.size()));
                for (SPCartSkuItemBean skuItemBean : skuList) {
                    // Rows are added in list order, one view per item, with no reuse, so the sheet
                    // builds every row at once.
                    OrderSingleSkuView skuView = new OrderSingleSkuView(getContext(), skuItemBean);
                    mContainer.addView(skuView);
                }
            }

        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only cancel is handled. Taps on other ids do nothing.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }

    }
}
