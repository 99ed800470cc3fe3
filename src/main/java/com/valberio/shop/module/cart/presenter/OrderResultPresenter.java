/*
 * Shapes the result screen from the int extra_type of the intent. Value 0 sets the confirm-order
 * toolbar and the submitted icon, title and info text. Value 1, which OrderPayPresenter sends
 * after a successful payment, sets the payment toolbar, icon and title. Any other value leaves the
 * screen untouched.
 */
package com.valberio.shop.module.cart.presenter;

import android.content.Intent;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.cart.view.OrderResultContract;

public class OrderResultPresenter extends BasePresenter<OrderResultContract.OrderResultContractView>
        implements OrderResultContract.OrderResultContractPresenter {

    private ApiService apiService;


    public OrderResultPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void bindResult(Intent intent) {
        BaseActivity activity = view.getActivity();
        // A missing extra reads as 0, so the submitted layout is shown.
        switch (intent.getIntExtra("extra_type", 0)) {

            // order submitted
            case 0:
                activity.setupToolbar(view.getToolbar(), R.string.confirm_order);
                view.getResultIcon().setImageResource(R.drawable.icon_submit_success);
                view.getResultTitle().setText(R.string.order_success);
                view.getResultInfo().setText(R.string.order_result_info);
                break;
            // payment succeeded
            case 1:
                activity.setupToolbar(view.getToolbar(), R.string.pay_success);
                view.getResultIcon().setImageResource(R.drawable.icon_pay_success);
                view.getResultTitle().setText(R.string.pay_success_tip);

                // The info view is not set for a payment result and keeps whatever text it already
                // has.
                break;

            default:
                break;
        }
    }

}
