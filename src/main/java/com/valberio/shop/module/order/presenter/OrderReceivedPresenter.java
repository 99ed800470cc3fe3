/*
 * Shows a confirm-receipt dialog for one order. init reads the order id from the arguments and
 * fills the dialog's three texts. onViewClick routes the confirm and cancel buttons, and confirm
 * sends signOrder for the stored id. init must run before any click, because orderId stays null
 * until it does.
 */
package com.valberio.shop.module.order.presenter;

import android.os.Bundle;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.order.contract.OrderReceivedContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;

/**
 * Confirms receipt of the order in the dialog's arguments ("extra_id") on the server.
 */
public class OrderReceivedPresenter extends BasePresenter<OrderReceivedContract.OrderReceivedView> {

    private ApiService model;

    /**
     * Parsed from the "extra_id" string in init. A missing or non-numeric id makes Long.valueOf
     * throw there, before any text is set.
     */
    private Long orderId;

    public OrderReceivedPresenter(ApiService model) {
        this.model = model;
    }

    public void init(Bundle arguments) {
        String id = arguments.getString("extra_id");
        orderId = Long.valueOf(id);
        view.getTipView().setText(R.string.alert_sign_order);
        // The raw id string, not the parsed number, fills the number text, so the id shows exactly
        // as it was passed.
        view.getTipExView().setText(view.getBaseView().getString(R.string.number, id));
        view.getConfirmView().setText(R.string.label_confirm_receipt);
    }

    public void onViewClick(View v) {
        // A click on any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.confirm_action:
                signOrder();
                break;
            case R.id.cancel_action:
                view.getBaseView().dismiss();
                break;
        }
    }

    /**
     * On success the dialog closes and 1023 is posted, which order lists reload on.
     */
    public void signOrder() {
        // The subscription is handed to addDisposable in the base presenter. Failures go to the
        // ErrorSubscriber built with the view, so only success is handled here.
        addDisposable(model.signOrder(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object data) {
                        view.getBaseView().dismiss();
                        RxBus.getInstance().post(new RxBusMessage(1023));
                    }
                }));
    }
}
