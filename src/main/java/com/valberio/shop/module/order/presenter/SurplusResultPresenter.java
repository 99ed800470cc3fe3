package com.valberio.shop.module.order.presenter;

import android.content.Intent;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.order.contract.SurplusResultContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

/**
 * Shows what is left to pay on the order under "extra_source", and the time left to pay, from its
 * detail.
 */
public class SurplusResultPresenter extends BasePresenter<SurplusResultContract.SurplusResultView> {

    private ApiService model;

    public SurplusResultPresenter(ApiService model) {
        this.model = model;
    }

    /**
     * The order's detail holds both what is left to pay and the seconds left to pay them; the
     * seconds are shown as hours and minutes, and an order with none left keeps the layout's text.
     */
    public void handleIntent(Intent intent) {
        OrderBean order = intent.getParcelableExtra("extra_source");
        addDisposable(model.getOrderDetail(order.getOrderId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<OrderDetailBean>extractData())
                .subscribeWith(new ErrorSubscriber<OrderDetailBean>(view) {
                    @Override
                    public void onNext(OrderDetailBean detail) {
                        view.getMustPayView().setText(view.getActivity().getString(R.string.price, StringUtils.formatPrice(detail.getPayAmount())));
                        Long second = detail.getPayRemainTime();
                        if (second != null && second > 0) {
                            long hour = second / 60 / 60;
                            long minute = (second - hour * 60 * 60) / 60;
                            view.getTimeView().setText(view.getActivity().getString(R.string.order_detail_wait_pay_top_tip, hour, minute));
                        }
                    }
                }));
    }
}
