/*
 * Shows the paged list of after-sale records. init builds the list adapters, wires pull-to-refresh
 * and load-more, then calls refresh to start the first request. requestData sends the BasePageReq
 * created in prepareRequest; each page response goes through handlePage and then
 * showAfterSaleList, which replaces the rows for the first page and appends them for later pages.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AfterSaleBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.order.adapter.AfterSaleListAdapter;
import com.valberio.shop.module.order.contract.AfterSaleListContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class AfterSaleListPresenterImpl extends ListPresenter<AfterSaleListContract.AfterSaleListView, BasePageReq> implements com.landaria.panel.SlidingPanel.OnRefreshListener, AfterSaleListContract.AfterSaleListPresenter {

    private ApiService model;
    private Context context;
    private CustomRecyclerView recyclerView;
    private AfterSaleListAdapter adapter;

    public AfterSaleListPresenterImpl(ApiService model) {
        this.model = model;
    }

    /**
     * Needs the view attached; the list adapter starts with no data and is filled only by
     * showAfterSaleList.
     */
    public void init(){
        context = view.getHostActivity();
        recyclerView = view.getRecyclerView();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // A dedicated pool is attached before its limit is set; it keeps at most three recycled
        // views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.getRecyclerView().setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 3);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        List<DelegateAdapter.Adapter> adapterItemList = new LinkedList<>();

        adapter = new AfterSaleListAdapter(context, null);
        // Adapter order fixes the on-screen order: the record rows come first and the footer
        // renders below them.
        adapterItemList.add(adapter);
        adapterItemList.add(new FooterDelegate(context));
        delegateAdapter.setAdapters(adapterItemList);
        recyclerView.getRecyclerView().setAdapter(delegateAdapter);
        recyclerView.setRefreshListener(this);
        // Load-more is attached to the inner RecyclerView, while refresh goes through the wrapping
        // widget's listener.
        addLoadMoreListener(recyclerView.getRecyclerView());

        refresh();
    }

    @Override
    public void prepareRequest() {
        request = new BasePageReq();
    }

    @Override
    public void requestData(String... ids) {
        // Every call sends the request object built by prepareRequest; the emitted data is cast to
        // PageRep and passed on to showAfterSaleList.
        addDisposable(model.queryAfterSales(request)
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractPage())
            .subscribeWith(new ErrorSubscriber(view) {
                @Override
                public void onNext(Object data) {
                    showPage((PageRep) data);
                }

                public void showPage(PageRep<AfterSaleBean> page) {
                    showAfterSaleList(page);
                }
            }));
    }

    // 刷新回调
    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same refresh path as the initial load in init.
        refresh();
    }

    @Override
    public void onLoadMore() {

    }

    public void showAfterSaleList(PageRep<AfterSaleBean> page){
        // handlePage runs before the checks below, which then read firstPage.
        handlePage(page);
        // An empty first page shows the empty-state icon and message; an empty later page keeps
        // the records already shown.
        if (StringUtils.isEmpty(page.getData())){
            if (firstPage){
                recyclerView.showErrorWithIcon(R.string.after_sale_data_empty, R.drawable.icon_empty_after_sale);
            }
        }else {
            if (firstPage){
                adapter.setData(page.getData());
                recyclerView.showContent();
            }else {
                adapter.addData(page.getData());
            }
        }
        // Reached on every branch, including an empty page, so the refresh state ends whatever the
        // page held.
        recyclerView.finishRefresh();
    }
}
