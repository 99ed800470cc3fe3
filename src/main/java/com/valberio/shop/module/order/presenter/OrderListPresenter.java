/*
 * Shows one tab of the paged order list and handles the row actions of delete, buy again and sign.
 * readArguments stores the context and reads the tab type from the Bundle, then initRecyclerView
 * builds the adapters and starts the first load. prepareRequest builds the request, including its
 * state filter, and requestData sends that request. The results go through onOrdersLoaded into the
 * adapter. Row taps come back through onValues, which opens confirmation dialogs or starts calls.
 * Signing posts bus code 1023, and tabs of type 3 or 4 listen for it and reload.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.order.adapter.OrderListAdapter;
import com.valberio.shop.module.order.contract.OrderSkuListContract;
import com.valberio.shop.module.order.ui.OrderSignCompletedAct;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomDialog;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 订单列表
 */
public class OrderListPresenter extends
        ListPresenter<OrderSkuListContract.OrderSkuListView, PageReqStatusOrder>
        implements SlidingPanel.OnRefreshListener,
        IntPairCallback,
        OrderSkuListContract.OrderSkuListPresenter {

    /**
     * Position is taken at the time of the tap to look up the order. After the call succeeds the
     * order's current position is read again for the removal.
     */
    public void deleteOrder(final int position) {
        // The adapter's item at the tapped position is the order that is deleted on the server.
        final OrderBean orderBean = (OrderBean) this.adapter.getItem(position);
        this.addDisposable(this.model.deleteOrder(orderBean.getOrderId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<Object>extractData())
                .subscribeWith(new ErrorSubscriber<Object>(this.view) {
                    @Override
                    public void onNext(Object ignore) {
                        ToastUtils.showSuccess(R.string.delete_completed);
                        // indexOf looks the order up again, because the list may have shifted
                        // while the call ran; -1 means no element equals it, and the list is left
                        // as it is.
                        int index = OrderListPresenter.this.adapter.getData().indexOf(orderBean);
                        if (index < 0) {
                            return;
                        }
                        OrderListPresenter.this.adapter.getData().remove(index);
                        OrderListPresenter.this.adapter.notifyItemRemoved(index);
                        // The rows after the removed one are rebound so their positions match
                        // again. With 5 orders, removing index 2 leaves 4 items and rebinds the
                        // range (2, 2).
                        OrderListPresenter.this.adapter.notifyItemRangeChanged(index, OrderListPresenter.this.adapter.getItemCount() - index);
                    }
                }));
    }

    public void buyAgain(final int position) {
        OrderBean orderBean = (OrderBean) this.adapter.getItem(position);
        // A null item at the position ends the call without a request.
        if (orderBean == null) {
            return;
        }

        AddCartReqBean addCartReqBean = new AddCartReqBean();
        addCartReqBean.setShopId(String.valueOf(orderBean.getShopId()));
        List<AddCartProductBean> cartSkuList = new ArrayList<>();
        List<OrderSkuBean> skuList = orderBean.getSkuList();
        // Each SKU of the order is copied into the cart request with its id, type and the quantity
        // ordered.
        for (OrderSkuBean skuItem : skuList) {
            AddCartProductBean cartProduct = new AddCartProductBean();
            cartProduct.setSkuId(skuItem.getSkuId());
            cartProduct.setSkuCount(skuItem.getNum());
            cartProduct.setSkuType(skuItem.getSkuType());
            cartSkuList.add(cartProduct);
        }
        addCartReqBean.setCartSku(cartSkuList);
        this.addDisposable(this.model.addCart(addCartReqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<Object>extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<Object>(this.view, true) {
                    @Override
                    public void onNext(Object ignore) {
                        // The bus message with code 1021 is posted before the success toast; this
                        // list itself is not reloaded.
                        RxBus.getInstance().post(new RxBusMessage(1021));
                        ToastUtils.showSuccess(R.string.add_cart_success);
                    }
                }));
    }

    public void signOrder(final int position) {
        // The order object is captured here so the success handler can pass it to the completion
        // screen.
        final OrderBean orderBean = (OrderBean) this.adapter.getItem(position);
        this.addDisposable(this.model.signOrder(orderBean.getOrderId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<Object>extractData())
                .subscribeWith(new ErrorSubscriber<Object>(this.view) {
                    @Override
                    public void onNext(Object ignore) {
                        // After a successful sign, OrderSignCompletedAct opens with the signed
                        // order under "extra_source".
                        Intent intent = new Intent(OrderListPresenter.this.context, OrderSignCompletedAct.class);
                        intent.putExtra("extra_source", orderBean);
                        OrderListPresenter.this.context.startActivity(intent);

                        // Tabs whose presenters called subscribeSignEvent receive this code and
                        // refresh.
                        RxBus.getInstance().post(new RxBusMessage(1023));
                    }
                }));
    }

    private ApiService model;

    public void subscribeSignEvent() {
        this.subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                // an order was signed: reload the list
                if (rxBusMessage.getRxBizCode() == 1023) {
                    // Messages with any other code are ignored.
                    OrderListPresenter.this.onRefresh();
                }
            }
        });
    }

    public OrderListPresenter(ApiService model) {
        super();
        this.model = model;
    }

    private CustomRecyclerView recycler;

    /**
     * Built in initRecyclerView; the row actions read orders from it, so they need that call to
     * have run.
     */
    private OrderListAdapter adapter;

    /**
     * Stays 0 when the Bundle is null or has no "extra_type"; prepareRequest then sets no state
     * filter.
     */
    private int orderType;
    private Context context;

    public void readArguments(Bundle bundle) {
        // The context must be set before initRecyclerView, which passes it to the layout manager,
        // the adapters and the dialogs.
        this.context = this.view.getContext();
        if (bundle != null) {
            this.orderType = bundle.getInt("extra_type", 0);
            // With a null Bundle no list is built and no load starts.
            this.initRecyclerView();
        }

        // Only tab types 3 and 4 listen for the sign event.
        if (this.orderType == 3 || this.orderType == 4) {
            this.subscribeSignEvent();
        }
    }

    public void initRecyclerView() {
        this.recycler = this.view.getRecyclerView();
        this.recycler.getRecyclerView().setBackgroundResource(R.color.cr_f8f8f8);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.context);
        this.recycler.getRecyclerView().setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        this.recycler.getRecyclerView().setRecycledViewPool(pool);
        // Up to 10 views of type 0 are kept for reuse in this pool.
        pool.setMaxRecycledViews(0, 10);

        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> delegates = new LinkedList<>();
        // The adapter starts with null data and gets this presenter as its callback, so row taps
        // arrive in onValues.
        this.adapter = new OrderListAdapter(this.context, null, this);
        delegates.add(this.adapter);
        // The footer is added after the orders, so it shows below them.
        delegates.add(new FooterDelegate(this.context));

        adapter.setAdapters(delegates);
        this.recycler.getRecyclerView().setAdapter(adapter);

        // The first load is started here, before the pull-to-refresh listener and the load-more
        // listener are attached.
        this.refresh(new String[0]);
        this.recycler.setRefreshListener(this);

        this.addLoadMoreListener(this.recycler.getRecyclerView());
    }

    public void refresh() {
        this.refresh(new String[0]);
    }

    @Override
    public void prepareRequest() {
        // A new request object is built on each call, so the state filter always matches the
        // current orderType.
        this.request = new PageReqStatusOrder();
        // order state filter for the selected tab
        String status = null;
        // Example: type 3 sends "14,15"; type 0 and any type outside 1 to 4 leave the state null.
        switch (this.orderType) {
            case 1:
                status = "12";
                break;
            case 2:
                status = "13";
                break;
            case 3:
                status = "14,15";
                break;
            case 4:
                status = "21";
                break;
        }
        this.request.setState(status);
    }

    @Override
    public void requestData(String... strings) {
        // Sends the request object that prepareRequest last built, so prepareRequest has to run
        // first.
        this.addDisposable(this.model.queryOrders(this.request)
                .compose(RxTransformers.<PageRep<OrderBean>>applySchedulers())
                .compose(RxTransformers.<OrderBean>extractPage())
                .subscribeWith(new ErrorSubscriber<PageRep<OrderBean>>(this.view) {
                    @Override
                    public void onNext(PageRep<OrderBean> data) {
                        this.onPage(data);
                    }

                    public void onPage(PageRep<OrderBean> orderBeanPageRep) {
                        OrderListPresenter.this.onOrdersLoaded(orderBeanPageRep);
                    }
                }));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        this.refresh(new String[0]);
    }

    public void onOrdersLoaded(PageRep<OrderBean> rep) {
        // handlePage runs first, and firstPage is read only after it.
        this.handlePage(rep);
        if (StringUtils.isEmpty(rep.getData())) {
            // An empty first page shows the empty-state view; an empty later page keeps the loaded
            // list.
            if (this.firstPage) {
                this.recycler.showErrorWithIcon(R.string.order_data_empty, R.drawable.order_empty_pic);
            }
        } else {
            if (this.firstPage) {
                this.adapter.setData(rep.getData());
                this.recycler.showContent();
            } else {
                // Later pages are appended to the rows already shown.
                this.adapter.addData(rep.getData());
            }
        }
        // The refresh indicator is stopped after every page, whether it was empty or not.
        this.recycler.finishRefresh();
    }

    @Override
    public void onValues(final int position, int data) {
        // The data value is the action code the adapter passes for the tapped row; codes not
        // listed here do nothing.
        switch (data) {
            // sign order
            case 1005: {
                // The sign dialog has only a confirm button, and confirming calls signOrder with
                // the same position.
                final CustomDialog signOrderDialog = new CustomDialog(this.context);
                signOrderDialog.setConfirmButton(R.string.notarize, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signOrderDialog.dismiss();
                        OrderListPresenter.this.signOrder(position);
                    }
                });
                signOrderDialog.showTitleRes(R.string.alert_sign_order);
            }
            break;
            // buy again
            case 1004:
                this.buyAgain(position);
                break;
            // delete order
            case 1000: {
                // Delete needs confirmation; cancel only closes the dialog and sends no request.
                final CustomDialog deleteOrderDialog = new CustomDialog(this.context);
                deleteOrderDialog.setConfirmButton(R.string.notarize, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrderDialog.dismiss();
                        OrderListPresenter.this.deleteOrder(position);
                    }
                });
                deleteOrderDialog.setCancelButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrderDialog.dismiss();
                    }
                });
                deleteOrderDialog.showTitleAndTipsRes(R.string.alert_delete_order, R.string.alert_delete_order_tip);
            }
            break;
            default:
                break;
        }
    }

}
