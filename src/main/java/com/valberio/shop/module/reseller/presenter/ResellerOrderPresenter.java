/*
 * Loads one tab's reseller orders, filtered by a status code when it is non-zero, into a list with
 * a footer. init reads the status from the given bundle, builds the RecyclerView and starts
 * refresh; prepareRequest turns the status into a PageReqStatusOrder, requestData sends it through
 * queryResellerOrders, and showPage fills the adapter, extends it or shows the empty-orders
 * message. Pull-to-refresh calls refresh again through onRefresh.
 */
package com.valberio.shop.module.reseller.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.landaria.panel.SlidingPanel.OnRefreshListener;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.model.entity.ResellerOrderBean;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.reseller.adapter.OrderAdapter;
import com.valberio.shop.module.reseller.contract.ResellerListFragmentContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class ResellerOrderPresenter extends ListPresenter<ResellerListFragmentContract.View, PageReqStatusOrder> implements OnRefreshListener, ResellerListFragmentContract.Presenter {
    /**
     * Kept at 0 unless init finds "extra_type" in its bundle; the tab presenter creates fragments
     * for 0, 11, 21 and 31.
     */
    private int status;
    private Fragment fragment;
    private OrderAdapter adapter;
    private CustomRecyclerView listView;
    private ApiService api;

    public ResellerOrderPresenter(ApiService api) {
        this.api = api;
    }

    @Override
    public void prepareRequest() {
        request = new PageReqStatusOrder();
        // Status 0 leaves the request without a status, while 11, for example, leads to
        // setStatus(11).
        if (status != 0) {
            request.setStatus(status);
        }
    }

    @Override
    public void requestData(String... params) {
        // The params arguments are unused; the query is driven by the request field built in
        // prepareRequest.
        addDisposable(api.queryResellerOrders(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onPage((PageRep) o);
                    }

                    public void onPage(PageRep<ResellerOrderBean> data) {
                        showPage(data);
                    }
                }));
    }

    public void init(Bundle savedInstanceState) {
        fragment = view.getFragment();
        listView = view.getListView();

        // A null bundle keeps status at 0, and so does a bundle without "extra_type", through the
        // default value.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("extra_type", 0);
        }

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(fragment.getContext());
        listView.getRecyclerView().setLayoutManager(manager);

        RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();
        listView.getRecyclerView().setRecycledViewPool(mPool);
        // This list pools up to 10 holders of view type 0, half of the invitation list's 20.
        mPool.setMaxRecycledViews(0, 10);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // The adapter starts with null data and receives the first page in showPage.
        adapter = new OrderAdapter(fragment, null);
        adapters.add(adapter);

        adapters.add(new FooterDelegate(fragment.getContext()));

        delegateAdapter.setAdapters(adapters);
        listView.getRecyclerView().setAdapter(delegateAdapter);

        // Loading starts after the adapter is attached, so showPage has a list to write into.
        refresh();

        listView.setRefreshListener(this);
        addLoadMoreListener(listView.getRecyclerView());
    }


    public void showPage(PageRep<ResellerOrderBean> page) {
        handlePage(page);

        // An empty first page shows the empty-orders message and icon instead of updating the
        // adapter; an empty later page leaves the loaded list as it is.
        if (StringUtils.isEmpty(page.getData())) {
            if (firstPage) {
                listView.showErrorWithIcon(R.string.order_data_empty, R.drawable.order_empty_pic);
            }
        } else {
            if (firstPage) {
                adapter.setData(page.getData());
                listView.showContent();
            } else {
                adapter.addData(page.getData());
            }
        }

        // finishRefresh runs for empty and non-empty pages alike, ending any refresh spinner.
        listView.finishRefresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {

    }
}
