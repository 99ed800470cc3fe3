/*
 * Bottom-sheet dialog that shows a tip about one SKU. It reads an OrderConfirmSkuBean from the
 * "extra_source" argument, and the bean's can-use-valid-amount flag decides which texts appear.
 * cancel dismisses the dialog and, when that flag matches, also posts bus message 2006.
 * cancel_action only dismisses.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.order.OrderConfirmSkuBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;

import java.io.Serializable;

public class OrderConfirmTipDialogFrag extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Stays null when the argument is missing, which the click handler checks for.
     */
    protected OrderConfirmSkuBean skuBean;

    @BindView(R.id.tip)
    protected TextView mTip;
    @BindView(R.id.tip1)
    protected TextView mTip1;
    @BindView(R.id.cancel)
    protected TextView mCancel;


    @Override
    public void onStart() {
        super.onStart();
        // The slide animation is set on each start, after super.onStart().
        window.setWindowAnimations(R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_order_confirm_tip;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        Serializable serializable = bundle.getSerializable("extra_source");
        if (serializable != null) {
            skuBean = (OrderConfirmSkuBean) serializable;

            // When the flag matches, the extra tip becomes visible and both texts switch to the
            // change wording. Otherwise only tip1 changes and shows the bean's top tips.
            if (StringUtils.matchesFlag(AppConstants.FlagValues.CAN_USE_VALID_AMOUNT, skuBean.getCanUseValidAmount())) {
                mTip.setVisibility(View.VISIBLE);
                mTip1.setText(R.string.spcart_zero_dialog_change_tip1);
                mCancel.setText(R.string.spcart_zero_dialog_change);
            } else {
                mTip1.setText(skuBean.getTopTips());
            }
        }
    }

    @Override
    protected void setupListeners() {

    }

    @OnClick({R.id.cancel, R.id.cancel_action})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.cancel:
                // The null check lets cancel still dismiss the dialog when no bean was passed; the
                // bus message is posted only for a matching flag.
                if (skuBean != null && StringUtils.matchesFlag(AppConstants.FlagValues.CAN_USE_VALID_AMOUNT, skuBean.getCanUseValidAmount())) {
                    RxBus.getInstance().post(new RxBusMessage(2006));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
