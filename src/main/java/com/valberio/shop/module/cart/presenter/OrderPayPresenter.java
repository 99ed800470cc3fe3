/*
 * Runs the order payment screen. initData reads the OrderBean from the intent, fills the amount,
 * shop and order number views, loads the order detail and subscribes to RxBus messages. For an
 * order in state "12", the detail starts a once-per-second countdown that posts code 1022 messages
 * carrying the remaining seconds, and the RxBus handler in this same presenter turns them into
 * hours, minutes and seconds on the countdown view. payOrder requests payment and hands the
 * response to the platform-specific method, and payment outcomes come back as RxBus codes 1008 to
 * 1012. Every request and timer goes through addDisposable.
 */
package com.valberio.shop.module.cart.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.OrderPayRepBean;
import com.valberio.shop.model.entity.OrderPayReqBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.cart.ui.OrderResultAct;
import com.valberio.shop.module.cart.view.OrderPayContract;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.OrderPayContractView>
        implements OrderPayContract.OrderPayContractPresenter {

    private BaseActivity activity;
    private ApiService apiService;
    /**
     * Read once from the extra_source extra in initData; every other method dereferences it, so a
     * missing extra fails in bindOrderInfo.
     */
    private OrderBean order;

    public OrderPayPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void initData(Intent intent) {
        // Must be set before bindOrderInfo, which formats its text through this activity.
        activity = view.getActivity();
        order = intent.getParcelableExtra("extra_source");
        bindOrderInfo();
        loadOrderDetail();
        listenPayResult();
    }

    public void bindOrderInfo() {
        // The pay amount fills two views, through the price_float and price formats.
        view.getPriceView().setText(activity.getString(R.string.price_float, StringUtils.formatPrice(order.getPayAmount())));
        view.getShopNameView().setText(order.getShopName());
        view.getOrderIdView().setText(activity.getString(R.string.number, order.getOrderId()));
        view.getAmountView().setText(activity.getString(R.string.price, StringUtils.formatPrice(order.getPayAmount())));
    }

    public void loadOrderDetail() {
        // applySchedulers then extractData hands onNext the unwrapped response, which is cast to
        // OrderDetailBean.
        addDisposable(apiService.getOrderDetail(order.getOrderId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((OrderDetailBean) o);
                    }

                    public void handleDetail(OrderDetailBean detail) {
                        startPayCountdown(detail);
                    }
                }));
    }

    public void startPayCountdown(final OrderDetailBean detail) {
        // Only state "12" starts a countdown; other states leave the countdown view as it is.
        if (TextUtils.equals(order.getState(), "12")) {
            // A null or zero remaining time posts 1022 without text, which the handler shows as
            // the timed-out message.
            if (detail.getPayRemainTime() == null || detail.getPayRemainTime() == 0) {
                RxBus.getInstance().post(new RxBusMessage(1022));
            } else {
                // ticks once per second until the remaining payment time runs out
                addDisposable(Flowable.interval(1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .take(detail.getPayRemainTime().longValue())
                        .subscribeWith(new ErrorSubscriber(view) {

                            @Override
                            public void onNext(Object o) {
                                onTick((Long) o);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                RxBus.getInstance().post(new RxBusMessage(1022));
                            }

                            public void onTick(Long count) {
                                // Remaining seconds are the start value minus the elapsed ticks
                                // (tick index plus one). With 90 remaining, tick index 29 posts
                                // "60", and the last tick, index 89, gives 0 and posts the
                                // timeout message.
                                Long time = detail.getPayRemainTime() - count - 1;
                                // Positive times are sent as decimal text for the handler to
                                // parse; zero sends the bare code.
                                if (time > 0) {
                                    RxBus.getInstance().post(new RxBusMessage(1022,
                                            time.toString()));
                                } else {
                                    RxBus.getInstance().post(new RxBusMessage(1022));
                                }
                            }
                        }));
            }
        }
    }


    public void showGiveUpPayDialog() {
        // Pay now dismisses the dialog and calls payOrder; give up dismisses it and finishes the
        // screen without paying.
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setConfirmButton(R.string.immediate_payment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                payOrder();
            }
        });
        dialog.setCancelButton(R.string.pay_give_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.showTitleAndTipsRes(R.string.alert_give_up_pay, R.string.alert_give_up_pay_tip);
    }


    public void onButtonClick(int id) {
        // Only the tvConfirm id starts a payment; other ids are ignored.
        if (id == R.id.tvConfirm) {
            payOrder();
        }
    }

    public void payOrder() {
        // The request always names WEIXIN_APP, but the platform field of the response picks the
        // pay path, and any other platform value does nothing.
        addDisposable(apiService.requestPay(new OrderPayReqBean(order.getOrderId(), "WEIXIN_APP"))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onPayResponse((OrderPayRepBean) o);
                    }

                    public void onPayResponse(OrderPayRepBean bean) {
                        if (TextUtils.equals(bean.getPlatform(), "ALIPAY")) {
                            payWithAlipay(bean);
                        } else if (TextUtils.equals(bean.getPlatform(), "WEIXIN_APP")) {
                            payWithWechat(bean);
                        }
                    }
                }));
    }

    public void backToOrderList() {
        // Opens the order list with extra_type 0 and finishes this screen, so it is removed from
        // the back stack.
        Intent intent = new Intent(activity, OrderListParentAct.class);
        intent.putExtra("extra_type", 0);
        activity.startActivity(intent);
        activity.finish();
    }

    public void payWithAlipay(OrderPayRepBean repBean) {

    }

    public void payWithWechat(OrderPayRepBean repBean) {
        // Without a payReq in the response, no request is sent.
        if (repBean.getPayReq() != null) {
            // The payReq's string form is parsed into a map, and each value drops its double
            // quotes, so "abc" with quotes becomes abc; a missing key throws when toString is
            // called.
            Map params = StringUtils.parseToMap(repBean.getPayReq().toString());
            // The API is registered with the same app id that the PayReq carries.
            IWXAPI api = WXAPIFactory.createWXAPI(view.getActivity(), "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = params.get("partnerid").toString().replaceAll("\"", "");
            request.prepayId = params.get("prepayid").toString().replaceAll("\"", "");
            request.packageValue = params.get("package").toString().replaceAll("\"", "");
            request.nonceStr = params.get("noncestr").toString().replaceAll("\"", "");
            request.timeStamp = params.get("timestamp").toString().replaceAll("\"", "");
            request.sign = params.get("sign").toString().replaceAll("\"", "");
            api.sendReq(request);
        }
    }

    public void listenPayResult() {
        // Handles every RxBusMessage by its biz code; codes not listed fall through and do
        // nothing.
        subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                switch (rxBusMessage.getRxBizCode()) {
                    case 1008:
                        // Finishes this screen and opens OrderResultAct with extra_type 1, which
                        // selects the payment success layout there.
                        activity.finish();
                        Intent intent = new Intent(activity, OrderResultAct.class);
                        intent.putExtra("extra_type", 1);
                        activity.startActivity(intent);
                        break;
                    // Codes 1009 to 1012 only show a message and keep the screen open.
                    case 1009:
                        view.showMessage(R.string.pay_process);
                        break;
                    case 1010:
                        view.showMessage(R.string.pay_failed);
                        break;
                    case 1011:
                        view.showMessage(R.string.pay_error);
                        break;
                    case 1012:
                        view.showMessage(R.string.pay_cancel);
                        break;
                    // remaining payment time in seconds, absent once the order has timed out
                    case 1022:
                        if (rxBusMessage.getSimpleSourceStr() != null) {
                            // Splits the seconds into parts: 3725 gives hour 1, minutes (3725 -
                            // 3600) / 60 = 2 and sec 3725 - 3600 - 120 = 5. Long.valueOf throws on
                            // text that is not a number.
                            long secTime = Long.valueOf(rxBusMessage.getSimpleSourceStr());
                            long hour = secTime / 3600;
                            long minutes = (secTime - hour * 60 * 60) / 60;
                            long sec = secTime - 3600 * hour - 60 * minutes;
                            view.getCountdownView().setText(activity.getString
                                    (R.string.order_detail_wait_pay_top_short_tip, hour, minutes, sec));
                        } else {
                            view.getCountdownView().setText("订单已超时");
                        }
                        break;
                }
            }
        });
    }
}
