/*
 * Shows a coupon passed in through an Intent and buys it, then starts WeChat payment for the
 * resulting order. readCouponFromIntent must run first: it stores the host activity and the
 * coupon, and showCoupon and buyCoupon both read them. buyCoupon chains two requests: it creates
 * the order, then asks for payment data for that order. Only when the payment response names the
 * WeChat app platform does launchWeChatPay turn that data into a WeChat PayReq and send it.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.CouponBuyReq;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.model.entity.OrderPayRepBean;
import com.valberio.shop.model.entity.OrderPayReqBean;
import com.valberio.shop.model.entity.OrderResultBean;
import com.valberio.shop.model.entity.base.Rep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.order.contract.OrderInfoContract;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import org.reactivestreams.Publisher;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * 获取优惠券详情页展示
 */
public class CouponBuyPresenter
        extends BasePresenter<OrderInfoContract.OrderInfoView>
        implements OrderInfoContract.OrderInfoPresenter {

    public CouponBuyPresenter(ApiService model) {
        super();
        this.model = model;
    }

    private ApiService model;
    /**
     * Set from the view in readCouponFromIntent; showCoupon uses it to resolve string resources,
     * so it is null until that call.
     */
    private BaseActivity context;
    private CouponDetailBean coupon;

    public void readCouponFromIntent(Intent intent) {
        this.context = this.view.getHostActivity();
        // The coupon is read under the "extra_source" key; when it is missing nothing is shown,
        // and a later buyCoupon only shows the loading_error message.
        this.coupon = intent.getParcelableExtra("extra_source");
        if (this.coupon != null) {
            this.showCoupon();
        }
    }

    public void showCoupon() {
        this.view.getNameText().setText(this.coupon.getName());
        this.view.getPriceText().setText(this.context.getString(R.string.price, StringUtils.formatPrice(this.coupon.getPrice())));
        // A positive minimum spend shows the coupon_limit_price text with the formatted amount;
        // zero or less shows the coupon_limit_empty_price text instead.
        this.view.getLimitText().setText(this.coupon.getMinMoney() > 0 ? this.context.getString(R.string.coupon_limit_price, StringUtils.formatPrice(this.coupon.getMinMoney())) : this.context.getString(R.string.coupon_limit_empty_price));
        // The total shows the same coupon price, because exactly one coupon is bought here.
        this.view.getTotalPriceText().setText(this.context.getString(R.string.price, StringUtils.formatPrice(this.coupon.getPrice())));

        if (!StringUtils.isEmpty(this.coupon.getImage())) {
            ImageLoader.loadUrl(this.context, this.view.getProductImage(), this.coupon.getImage());
        }
    }

    public void buyCoupon() {
        if (this.coupon != null) {
            CouponBuyReq buyReq = new CouponBuyReq();
            buyReq.setCouponId(this.coupon.getCouponId());
            buyReq.setGroupCouponId(this.coupon.getGroupCouponId());
            buyReq.setImage(this.coupon.getImage());
            buyReq.setName(this.coupon.getName());
            buyReq.setPrice(this.coupon.getPrice());

            // The order request runs first, and flatMap starts the payment request only after it
            // returns; errors from either step end in the ErrorSubscriber instead of onNext.
            this.addDisposable(this.model.buyGroupCoupon(buyReq)
                    .flatMap(new Function<Rep<OrderResultBean>, Publisher<Rep<OrderPayRepBean>>>() {
                        @Override
                        public Publisher<Rep<OrderPayRepBean>> apply(Rep<OrderResultBean> orderResultBeanRep) throws Exception {
                            // Any result code other than 200 is thrown as an ApiException, so
                            // requestPay is never called for an order that was not created.
                            if (orderResultBeanRep.getResultCode() != 200) {
                                throw new ApiException(orderResultBeanRep.getResultMsg(), orderResultBeanRep.getResultCode());
                            } else {
                                // The new order's id is sent with the "WEIXIN_APP" channel, which
                                // is the same value onPayRep checks in the response.
                                return CouponBuyPresenter.this.model.requestPay(new OrderPayReqBean(orderResultBeanRep.getData().getOrderId(), "WEIXIN_APP"));
                            }
                        }
                    })
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxTransformers.<OrderPayRepBean>extractData())
                    .subscribeWith(new ErrorSubscriber<OrderPayRepBean>(this.view) {
                        @Override
                        public void onNext(OrderPayRepBean data) {
                            this.onPayRep(data);
                        }

                        public void onPayRep(OrderPayRepBean payRepBean) {
                            // A response for any other platform shows order_invalid_platform and
                            // does not open WeChat.
                            if (TextUtils.equals(payRepBean.getPlatform(), "WEIXIN_APP")) {
                                CouponBuyPresenter.this.launchWeChatPay(payRepBean);
                            } else {
                                ToastUtils.showSuccess(R.string.order_invalid_platform);
                            }
                        }
                    }));
        } else {
            this.view.showMessage(R.string.loading_error);
        }
    }

    public void launchWeChatPay(OrderPayRepBean data) {
        if (data.getPayReq() != null) {
            // The payment request's string form is parsed into a map; all six keys read below must
            // be in it.
            Map parameter = StringUtils.toMap(data.getPayReq().toString());
            //调起微信APP
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.view.getHostActivity(), "YOUR_WECHAT_APP_ID", false);
            // The app id is registered with WeChat before sendReq is called.
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            // Double quotes are stripped from each value, so a value held as "abc" with quotes
            // becomes abc.
            payReq.partnerId = parameter.get("partnerid").toString().replaceAll("\"", "");
            payReq.prepayId = parameter.get("prepayid").toString().replaceAll("\"", "");
            payReq.packageValue = parameter.get("package").toString().replaceAll("\"", "");
            payReq.nonceStr = parameter.get("noncestr").toString().replaceAll("\"", "");
            payReq.timeStamp = parameter.get("timestamp").toString().replaceAll("\"", "");
            payReq.sign = parameter.get("sign").toString().replaceAll("\"", "");
            iwxapi.sendReq(payReq);
        }
    }
}
