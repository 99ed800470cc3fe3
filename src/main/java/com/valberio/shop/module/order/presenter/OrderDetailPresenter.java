/*
 * Loads one order's details and fills the detail screen. loadOrderFromIntent takes the order from
 * the Intent and passes its id to loadOrderDetail, which fetches the full order. When a non-null
 * result arrives, showOrderDetail writes the receiver, the paid amount, the order id and the
 * creation time into the view. onBackClick closes the host activity.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Intent;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailAddressBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.order.contract.OrderDescriptionContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

public class OrderDetailPresenter
        extends BasePresenter<OrderDescriptionContract.OrderDescriptionView>
        implements OrderDescriptionContract.OrderDescriptionPresenter {

    private ApiService model;

    public OrderDetailPresenter(ApiService model) {
        super();
        this.model = model;
    }

    public void loadOrderFromIntent(Intent intent) {
        // The order is read under "extra_source"; without it no request is made and the screen
        // stays empty.
        OrderBean orderBean = intent.getParcelableExtra("extra_source");
        if (orderBean != null) {
            this.loadOrderDetail(orderBean.getOrderId());
        }
    }

    public void loadOrderDetail(Long orderId) {
        this.addDisposable(this.model.getOrderDetail(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<OrderDetailBean>extractData())
                .subscribeWith(new ErrorSubscriber<OrderDetailBean>(this.view) {
                    @Override
                    public void onNext(OrderDetailBean data) {
                        this.handleDetail(data);
                    }

                    public void handleDetail(OrderDetailBean order) {
                        // A null result is ignored, so the view keeps whatever it already shows.
                        if (order != null) {
                            OrderDetailPresenter.this.showOrderDetail(order);
                        }
                    }
                }));

    }

    public void showOrderDetail(OrderDetailBean order) {
        OrderDetailAddressBean address = order.getAddress();
        // When the order has no address, the receiver name, phone and address fields are left
        // unchanged.
        if (address != null) {
            this.view.getReceiverNameText().setText(address.getConsignee());
            this.view.getReceiverTelText().setText(address.getTel());
            this.view.getReceiverAddressText().setText(address.getFullAddress());
        }

        // The paid amount is formatted by StringUtils.formatPrice and placed into the price string
        // resource.
        this.view.getOrderPriceItem().setValue(this.view.getHostActivity().getString(R.string.price, StringUtils.formatPrice(order.getPayAmount())));
        this.view.getOrderIdItem().setValue(order.getOrderId().toString());
        // The creation time is written as year-month-day followed by 24-hour hours, minutes and
        // seconds.
        this.view.getCreateTimeItem().setValue(order.getCreateTime().toString("yyyy-MM-dd HH:mm:ss"));
    }

    public void onBackClick(int id) {
        // Clicks from any view other than back_shop are ignored.
        if (id == R.id.back_shop) {
            this.view.getHostActivity().finish();
        }
    }
}
