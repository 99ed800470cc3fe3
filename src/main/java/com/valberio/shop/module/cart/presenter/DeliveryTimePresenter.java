/*
 * Runs the delivery time screen. initView builds the dispatch and timer dialogs, takes the text
 * views from the view and seeds the expected time with the DateUtils defaults. The dispatch dialog
 * gets this presenter as its IntPairCallback, so a choice of 1005 restores the defaults and 1006
 * opens the timer dialog, whose listener stores the picked time. submitDelivery then returns both
 * time fields in a VerifyDeliveryBean as the activity result. initView has to run first, because
 * until then the dialogs, bean and views are null, and only showDispatchDialog checks for that.
 */
package com.valberio.shop.module.cart.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.VerifyDeliveryBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.cart.callback.DeliveryTimeSelectListener;
import com.valberio.shop.module.cart.view.DeliveryTimeContract;
import com.valberio.shop.module.cart.widget.CartTimerDialog;
import com.valberio.shop.module.cart.widget.DispatchDialog;
import com.valberio.shop.utils.DateUtils;

public class DeliveryTimePresenter extends BasePresenter<DeliveryTimeContract.DeliveryTimeContractView>
        implements IntPairCallback, DeliveryTimeContract.DeliveryTimeContractPresenter {

    private ApiService apiService;
    private DispatchDialog dispatchDialog;
    private CartTimerDialog timerDialog;

    /**
     * Created once in initView and filled only at submit time, so it carries the last chosen
     * values.
     */
    private VerifyDeliveryBean verifyDelivery;

    private TextView deliveryTimeView;
    private TextView sendTimeView, sendTimeTipsView;

    /**
     * The label text and the raw value of the chosen time are always set together: in initView, in
     * the timer listener and in case 1005.
     */
    private String expectDeliveryTime, expectTimeValue;

    public DeliveryTimePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void initView() {
        dispatchDialog = new DispatchDialog(view.getActivityWrapper());
        dispatchDialog.setListener(this);
        timerDialog = new CartTimerDialog(view.getActivityWrapper());
        verifyDelivery = new VerifyDeliveryBean();
        deliveryTimeView = view.getTipsView();
        sendTimeView = view.getTimeTitleView();
        sendTimeTipsView = view.getTimeValueView();
        timerDialog.setListener(new DeliveryTimeSelectListener() {
            @Override
            public void onTimeSelected(String time, String timeValue) {
                // The stored label uses the delivery_time format, while the title shows the
                // appointed prefix, two spaces and the time.
                expectDeliveryTime = view.getActivityWrapper().getString(R.string.delivery_time, time);
                sendTimeView.setText(view.getActivityWrapper().getString(R.string.send_time_appointed) + "  " + time);
                expectTimeValue = timeValue;
            }
        });
        // These defaults let submitDelivery return a time even if the user never picks one.
        expectDeliveryTime = view.getActivityWrapper().getString(R.string.delivery_time, DateUtils.getDefaultDeliveryTime());
        expectTimeValue = DateUtils.getDefaultDeliveryTimeValue();
    }

    public void showDispatchDialog() {
        if (dispatchDialog != null) {
            dispatchDialog.show();
        }
    }

    public void submitDelivery() {
        Intent intent = new Intent();
        verifyDelivery.setName("自营配送");
        verifyDelivery.setExpectDeliveryTime(expectDeliveryTime);
        verifyDelivery.setExpectTimeValue(expectTimeValue);
        // Packed under extra_source and returned with RESULT_OK to the activity that started this
        // one.
        intent.putExtra("extra_source", verifyDelivery);
        view.getActivityWrapper().setResult(Activity.RESULT_OK, intent);
        view.getActivityWrapper().finish();
    }

    @Override
    public void onValues(int type, int which) {
        // Only which is read; any value other than 1005 and 1006 changes nothing.
        switch (which) {
            // default delivery time
            case 1005:
                // The labels and the stored time both go back to the default delivery time.
                expectDeliveryTime = view.getActivityWrapper().getString(R.string.delivery_time, DateUtils.getDefaultDeliveryTime());
                expectTimeValue = DateUtils.getDefaultDeliveryTimeValue();
                sendTimeView.setText(R.string.send_time_default);
                sendTimeTipsView.setText(R.string.send_time_default_tips);
                break;
            // appointed delivery time
            case 1006:
                // Only the labels change here; the stored time changes once the timer listener
                // fires.
                timerDialog.show();
                sendTimeView.setText(R.string.send_time_appointed);
                sendTimeTipsView.setText(R.string.send_time_appointed_tips);
                break;
            default:

                break;
        }
    }
}
