/*
 * Shows one order's details and handles its actions. init takes the order from the intent, loads
 * the full detail and subscribes to bus code 1008, which reloads it. Each loaded detail rebuilds
 * the sectioned list and restarts the pay countdown, which posts code 1022 messages once per
 * second. Actions reported through onValues work on the order held by the info adapter: add its
 * SKUs to the cart, confirm receipt, open the comment editor, or delete it, with a dialog before
 * receipt and deletion.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Flowable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.comment.ui.CommentEditAct;
import com.valberio.shop.module.order.adapter.OrderAddressAdapter;
import com.valberio.shop.module.order.adapter.OrderDetailProductAdapter;
import com.valberio.shop.module.order.adapter.OrderInfoAdapter;
import com.valberio.shop.module.order.adapter.OrderStatusAdapter;
import com.valberio.shop.module.order.adapter.OrderStoreAdapter;
import com.valberio.shop.module.order.contract.OrderDetailContract;
import com.valberio.shop.module.order.ui.OrderSignCompletedAct;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailContract.OrderDetailView> implements IntPairCallback, OrderDetailContract.OrderDetailPresenter {

    private ApiService model;
    private BaseActivity activity;
    private OrderInfoAdapter adapter;

    /**
     * Holds only the order passed in the intent; its id is used to fetch the detail, and a null
     * value disables loading.
     */
    private OrderBean orderBean;

    /**
     * At most one countdown runs, because startPayCountdown disposes the previous one before
     * starting another.
     */
    private io.reactivex.disposables.Disposable payCountdown;

    public OrderDetailPresenterImpl(ApiService model) {
        this.model = model;
    }

    /**
     * The bus subscription is registered even when no order was passed, but its reload is guarded
     * by the same null check.
     */
    public void init(Intent intent){
        activity = view.getHostActivity();
        orderBean = intent.getParcelableExtra("extra_source");
        if (orderBean != null){
            loadOrderDetail();
        }
        registerRxBus();
    }

    /**
     * Can run many times, from init and from each 1008 bus message; each success rebuilds the
     * whole list.
     */
    public void loadOrderDetail(){
        addDisposable(model.getOrderDetail(orderBean.getOrderId())
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .subscribeWith(new ErrorSubscriber<Object>(view) {
                @Override
                public void onNext(Object data) {
                    onDetail((OrderDetailBean) data);
                }

                public void onDetail(OrderDetailBean detail) {
                    bindOrderDetail(detail);
                }
            }));
    }

    /**
     * Creates a new layout manager, view pool and adapter set on every call, so a reload replaces
     * the previous sections outright rather than updating them.
     */
    public void bindOrderDetail(OrderDetailBean order){
        // 主要用来管理layout的布局
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        view.getOrderRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        view.getOrderRecyclerView().setRecycledViewPool(viewPool);

        // View type 0 keeps up to 20 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapterItemList = new LinkedList<>();

        // Sections appear in list order: status, address, store, products, then order info; the
        // status and info sections report taps back to onValues through this presenter.
        adapterItemList.add(new OrderStatusAdapter(activity, order, this));
        adapterItemList.add(new OrderAddressAdapter(activity, order));
        adapterItemList.add(new OrderStoreAdapter(activity, order));
        adapterItemList.add(new OrderDetailProductAdapter(activity, order.getSkuList()));
        // The info adapter is kept in a field because the action handlers below read the current
        // order from it via getItem.
        adapter = new OrderInfoAdapter(activity, order, this);
        adapterItemList.add(adapter);
        delegateAdapter.setAdapters(adapterItemList);
        view.getOrderRecyclerView().setAdapter(delegateAdapter);

        startPayCountdown(order);
    }

    public void startPayCountdown(final OrderDetailBean order){
        if (payCountdown != null){
            payCountdown.dispose();
            payCountdown = null;
        }
        // Only state "12" gets a countdown; any other state posts nothing and leaves no timer
        // running.
        if (TextUtils.equals(order.getState(), "12")){
            // A missing or zero remaining time posts one bare 1022 at once instead of counting
            // down.
            if (order.getPayRemainTime() == null || order.getPayRemainTime() == 0){
                RxBus.getInstance().post(new RxBusMessage(1022));
            }else {
                // interval emits 0, 1, 2 and so on one second apart on a background scheduler, and
                // take stops after getPayRemainTime ticks; for 60 it emits ticks 0 to 59 and then
                // completes.
                payCountdown = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .take(order.getPayRemainTime())
                    .subscribeWith(new ErrorSubscriber<Object>(view) {
                        @Override
                        public void onNext(Object data) {
                            onTick((Long) data);
                        }

                        public void onTick(Long tick) {
                            // The elapsed seconds (tick + 1) are subtracted from the starting
                            // remaining time. For example, 60 remaining at tick 4 posts "55"; at
                            // tick 59 the result is 0, so a bare 1022 is posted.
                            Long time = order.getPayRemainTime() - (tick + 1);
                            if (time > 0){
                                RxBus.getInstance().post(new RxBusMessage(1022, time.toString()));
                            }else {
                                RxBus.getInstance().post(new RxBusMessage(1022));
                            }
                        }

                        // A failed countdown also posts a bare 1022, the same message sent when
                        // the time is up.
                        @Override
                        public void onError(Throwable throwable) {
                            RxBus.getInstance().post(new RxBusMessage(1022));
                        }
                    });
                // Registered with addDisposable as well as kept in payCountdown for the manual
                // dispose on restart.
                addDisposable(payCountdown);
            }
        }
    }

    @Override
    public void onValues(final int position, int resId) {
        // resId selects the action: 1004 adds to cart at once, 1005 and 1000 ask for confirmation
        // first, 1006 opens the comment editor, and other codes do nothing.
        switch (resId){
            case 1004:
                addToCart(position);
                break;
            case 1005:
                // The receipt dialog sets only a confirm action; confirmReceipt runs only when it
                // is tapped.
                final CustomDialog dialog = new CustomDialog(activity);
                dialog.setConfirmButton(R.string.notarize, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        confirmReceipt(position);
                    }
                });
                dialog.showTitleRes(R.string.alert_sign_order);
                break;
            case 1006:
                // The editor receives only the first SKU of the order, together with the order id.
                OrderDetailBean bean = (OrderDetailBean)adapter.getItem();
                activity.startActivity(new Intent(activity, CommentEditAct.class)
                    .putExtra("extra_source", (Parcelable) bean.getSkuList().get(0))
                    .putExtra("extra_id", bean.getOrderId()));
                break;
            case 1000:
                final CustomDialog dialog02 = new CustomDialog(activity);
                dialog02.setConfirmButton(R.string.notarize, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog02.dismiss();
                        deleteOrder(position);
                    }
                });
                // Unlike the receipt dialog, deletion also sets a cancel action that only
                // dismisses.
                dialog02.setCancelButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog02.dismiss();
                    }
                });
                dialog02.showTitleAndTipsRes(R.string.alert_delete_order, R.string.alert_delete_order_tip);
                break;
            default:
                break;
        }
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int position){
        OrderDetailBean bean = (OrderDetailBean)adapter.getItem();
        // Success only shows a toast; the detail is not reloaded here.
        addDisposable(model.deleteOrder(bean.getOrderId())
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .subscribeWith(new ErrorSubscriber<Object>(view) {
                @Override
                public void onNext(Object data) {
                    ToastUtils.showSuccess(R.string.delete_completed);
                }
            }));
    }

    /**
     * 添加到购物车
     */
    public void addToCart(int position){
        OrderDetailBean bean = (OrderDetailBean)adapter.getItem();
        // Nothing is sent when the info adapter holds no order.
        if (bean == null){
            return;
        }
        AddCartReqBean reqBean = new AddCartReqBean();
        reqBean.setShopId(String.valueOf(bean.getShopId()));
        List<AddCartProductBean> skuList = new ArrayList<>();
        // Each SKU of the order becomes one cart line with the same SKU id, count and type; an
        // order with 2 of one SKU and 1 of another re-adds both with those counts.
        for (OrderSkuBean skuBean : bean.getSkuList()){
            AddCartProductBean skuProduct = new AddCartProductBean();
            skuProduct.setSkuId(skuBean.getSkuId());
            skuProduct.setSkuCount(skuBean.getNum());
            skuProduct.setSkuType(skuBean.getSkuType());
            skuList.add(skuProduct);
        }
        reqBean.setCartSku(skuList);

        // The final observeOn puts onNext on the main thread, where it posts bus code 1021 and
        // shows a toast.
        addDisposable(model.addCart(reqBean)
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ErrorSubscriber<Object>(view, true) {
                @Override
                public void onNext(Object data) {
                    RxBus.getInstance().post(new RxBusMessage(1021));
                    ToastUtils.showSuccess(R.string.add_cart_success);
                }
            }));
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(int position){
        // Declared final so the success callback can pass this same order to the completion
        // screen.
        final OrderDetailBean bean = (OrderDetailBean)adapter.getItem();
        addDisposable(model.signOrder(bean.getOrderId())
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .subscribeWith(new ErrorSubscriber<Object>(view) {

                @Override
                public void onNext(Object data) {
                    // On success the completion screen gets the order, this screen finishes, and
                    // bus code 1023 is posted afterwards.
                    Intent intent = new Intent(activity, OrderSignCompletedAct.class);
                    intent.putExtra("extra_source", bean);
                    activity.startActivity(intent);
                    activity.finish();
                    RxBus.getInstance().post(new RxBusMessage(1023));
                }
            }));
    }

    public void registerRxBus(){
        subscribe(RxBusMessage.class, new io.reactivex.functions.Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage msg) throws Exception {
                // Only code 1008 is handled; other bus messages are ignored.
                if (msg.getRxBizCode() == 1008){
                    if (orderBean != null){
                        loadOrderDetail();
                    }
                }
            }
        });
    }
}
