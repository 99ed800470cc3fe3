/*
 * Loads one tab of the coupon list from the server and shows it page by page in a
 * CustomRecyclerView, while posting that tab's coupon total on the RxBus. init reads the tab type
 * from the fragment arguments, builds the list adapter, and starts the first load; refresh() from
 * ListPresenter then leads to prepareRequest, which builds the filter, and requestData, which
 * sends it. Each page received goes first to postTotal, then to showPage, which fills or extends
 * the adapter. Tabs 1 and 2 also listen on the bus for code 1028 and reload when it arrives.
 */
package com.valberio.shop.module.coupon.presenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import io.reactivex.functions.Consumer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CouponItemBean;
import com.valberio.shop.model.entity.PageReqStatusCoupon;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.coupon.adapter.CouponAdapter;
import com.valberio.shop.module.coupon.contract.CouponTabContract;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class CouponListPresenter2 extends ListPresenter<CouponTabContract.View2, PageReqStatusCoupon> implements com.landaria.panel.SlidingPanel.OnRefreshListener, CouponTabContract.Presenter {


    /**
     * Tab selector read from the "extra_type" argument. Of its values, 1, 2 and 21 get a server
     * state filter and a count message, and only 1 and 2 subscribe to bus refreshes.
     */
    private int requestType; //请求的类别
    private BaseActivity activity;
    private CouponAdapter adapter;
    private CustomRecyclerView recyclerView;
    private ApiService repository;

    public CouponListPresenter2(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void prepareRequest() {
        // A fresh request object is built on each call, so the state and flag set here replace
        // those of any earlier load.
        request = new PageReqStatusCoupon();
        // Map the tab type to the coupon state filter sent to the server
        String couponStatus = null;
        // A requestType other than 1, 2 or 21 leaves couponStatus null, and that null is passed to
        // setState unchanged. Type 21 sends two comma-separated values in one string.
        switch (requestType) {
            case 1:
                couponStatus = "12";
                break;
            case 2:
                couponStatus = "13";
                break;
            case 21:
                couponStatus = "14,15";
                break;
        }
        request.setState(couponStatus);
        request.setStatusFlag(requestType);
    }

    @Override
    public void requestData(String... params) {
        // The request built by prepareRequest is sent as it is, and the params varargs are never
        // read. The subscription goes to addDisposable, and errors go to ErrorSubscriber, which is
        // given the view.
        addDisposable(repository
                .queryCoupons(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber<PageRep<CouponItemBean>>(view) {

                    // Formats the page total into the tab's string resource and posts it with a
                    // tab-specific code. For type 1 with a total of 3, the message carries code
                    // 1029 and un_use formatted with "3". Other types post nothing.
                    public void postTotal(PageRep<CouponItemBean> page) {
                        switch (requestType) {
                            case 1:
                                RxBus.getInstance().post(new RxBusMessage(1029, String.format(activity.getString(R.string.un_use), "" + page.getTotal())));
                                break;
                            case 2:
                                RxBus.getInstance().post(new RxBusMessage(1030, String.format(activity.getString(R.string.used), "" + page.getTotal())));
                                break;
                            case 21:
                                RxBus.getInstance().post(new RxBusMessage(1031, String.format(activity.getString(R.string.stale_dated), "" + page.getTotal())));
                                break;
                        }
                    }

                    @Override
                    public void onNext(PageRep<CouponItemBean> page) {
                        // The count is posted for every page received, not only the first, and
                        // always before the list changes.
                        postTotal(page);
                        showPage(page);

                    }
                })
        );
    }


    /**
     * Reads the host activity from the view, so the view must already be attached. With a null
     * bundle, requestType stays 0, the list is never set up and no bus subscription is made.
     */
    public void init(Bundle bundle) {
        activity = view.getHostActivity();
        if (bundle != null) {
            requestType = bundle.getInt("extra_type", 1);
            Log.e(tag, "init: ------------------->" + requestType);
            setupRecyclerView();
        }
        // Type 21 does not subscribe, so bus code 1028 leaves that tab's list unchanged.
        if (requestType == 1 || requestType == 2) {
            registerBusEvents();
        }
    }

    /**
     * Wires the list with a linear layout, a private view pool, and a DelegateAdapter that places
     * the coupon section above the footer. adapter and recyclerView are assigned before refresh()
     * so that showPage, which uses both, finds them set.
     */
    public void setupRecyclerView() {
        recyclerView = view.getRecyclerView();
        recyclerView.getRecyclerView().setBackgroundResource(R.color.cr_f7f7f7);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.getRecyclerView().setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        com.alibaba.android.vlayout.DelegateAdapter delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> list = new LinkedList<DelegateAdapter.Adapter>();
        // The adapter starts with null data; its rows come only from setData and addData in
        // showPage.
        adapter = new CouponAdapter(activity, null, requestType);

        list.add(adapter);
        list.add(new FooterDelegate(activity,R.color.cr_f7f7f7));
        delegateAdapter.setAdapters(list);
        recyclerView.getRecyclerView().setAdapter(delegateAdapter);
        // The first load starts before the pull-to-refresh and load-more listeners are attached.
        refresh();
        recyclerView.setRefreshListener(this);
        addLoadMoreListener(recyclerView.getRecyclerView());
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
    }

    public void refreshData() {
        refresh();
    }

    /**
     * handlePage runs first, and then firstPage decides between replacing and appending. A first
     * page with rows replaces the adapter data and shows the content, a later page appends, and an
     * empty later page changes nothing.
     */
    public void showPage(PageRep<CouponItemBean> page) {
        handlePage(page);
        // An empty first page shows the empty-coupon icon instead of the list.
        if (StringUtils.isEmpty(page.getData())) {
            if (firstPage) {
                recyclerView.showErrorWithIcon(R.string.coupon_empty, R.drawable.order_empty_pic);
            }
        } else {
            if (firstPage) {
                adapter.setData(page.getData());
                recyclerView.showContent();
            } else {
                adapter.addData(page.getData());
            }
        }
        // Reached on every path, including an empty page, so the refresh indicator always stops.
        recyclerView.finishRefresh();
    }

    public void registerBusEvents() {
        subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) {
                // Only code 1028 triggers a reload. Other bus messages are ignored, including the
                // 1029 to 1031 counts this presenter posts itself.
                if (rxBusMessage.getRxBizCode() == 1028) {
                    refreshData();
                }
            }
        });
    }
}
