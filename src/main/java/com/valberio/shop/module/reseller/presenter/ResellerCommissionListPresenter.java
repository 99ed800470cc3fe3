/*
 * Loads a paged list of commission records into a refreshable list. init must be called once with
 * the extras: it reads the list type, wires a VirtualLayoutManager with a DelegateAdapter holding
 * the commission adapter and a footer, then triggers the first refresh and attaches the refresh
 * and load-more listeners. requestData picks the income or withdrawal query by list type and hands
 * each page to onDataLoaded. onDataLoaded uses the base class's firstPage flag to decide whether
 * to replace or append rows.
 */
package com.valberio.shop.module.reseller.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerCommissionBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.reseller.adapter.CommissionAdapter;
import com.valberio.shop.module.reseller.contract.ResellerCommissionListContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class ResellerCommissionListPresenter
        extends ListPresenter<ResellerCommissionListContract.View, BasePageReq>
        implements com.landaria.panel.SlidingPanel.OnRefreshListener, ResellerCommissionListContract.Presenter {

    private ApiService repository;
    /**
     * A value of 0 queries income and any other value queries withdrawals; it stays 0 when the
     * extras are null or have no extra_type.
     */
    private int listType;
    private CustomRecyclerView listView;
    private Context context;
    private CommissionAdapter adapter;

    public ResellerCommissionListPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void prepareRequest() {
        // Creates the fresh BasePageReq held in the request field, which requestData sends.
        request = new BasePageReq();
    }

    @Override
    public void requestData(String... args) {
        // The args are not used here; the endpoint depends only on listType.
        addDisposable((listType == 0 ? repository.queryIncome(request)
                : repository.queryWithdrawals(request))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // The raw ErrorSubscriber delivers Object, so the page is cast to PageRep
                        // before it is handled.
                        onPageLoaded((PageRep) o);
                    }

                    public void onPageLoaded(PageRep<ResellerCommissionBean> pageRep) {
                        onDataLoaded(pageRep);
                    }
                }));
    }

    public void init(Bundle extras) {
        context = view.getContext();
        listView = view.getListView();
        if (extras != null) {
            listType = extras.getInt("extra_type", 0);
        }

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        listView.getRecyclerView().setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        listView.getRecyclerView().setRecycledViewPool(recycledViewPool);

        // set item pool size
        recycledViewPool.setMaxRecycledViews(0, 20);

        DelegateAdapter eAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();
        adapter = new CommissionAdapter(context, null);
        delegateAdapters.add(adapter);
        // The footer delegate comes after the commission adapter, so it is drawn after all
        // commission rows.
        delegateAdapters.add(new FooterDelegate(context));
        eAdapter.setAdapters(delegateAdapters);
        listView.getRecyclerView().setAdapter(eAdapter);

        // The first load starts before the refresh and load-more listeners are attached.
        refresh(new String[0]);

        listView.setRefreshListener(this);
        addLoadMoreListener(listView.getRecyclerView());
    }

    public void onDataLoaded(PageRep<ResellerCommissionBean> page) {
        // firstPage is read only after the base class's handlePage has processed the page.
        // Example: a first page of 10 rows replaces the data and shows the content, a later page
        // of 5 rows is appended, and an empty later page leaves the list unchanged.
        handlePage(page);
        // An empty first page shows the empty-state message; an empty later page keeps the list.
        // The refresh indicator is stopped in every case.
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
        listView.finishRefresh();
    }

    /**
     * Pull to refresh makes the same refresh call with no arguments that init makes.
     */
    @Override
    public void onRefresh() {
        refresh(new String[0]);
    }

    @Override
    public void onLoadMore() {

    }
}
