/*
 * Shows a caller-supplied list of related products in the attached list view's recycler view. The
 * list comes from the caller through showRelatedProducts, and both request hooks are empty, so
 * nothing here fetches data.
 */
package com.valberio.shop.module.product.detail;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.product.adapter.RelatedProductDelegate;
import com.valberio.shop.module.product.view.ListViews;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class RecomProductPresenter extends ListPresenter<ListViews.ListUi, BasePageReq> implements ListViews.ListPageView {

    private ApiService repository;
    private RecyclerView recyclerView;
    private RelatedProductDelegate adapter;

    @Override
    public void prepareRequest() {

    }

    @Override
    public void requestData(String... params) {

    }

    public RecomProductPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Must be called once a view is attached, because it reads the recycler view and the host
     * activity from that view. Each call builds a new layout manager, view pool and
     * single-delegate DelegateAdapter, so a second call replaces the shown list rather than adding
     * to it.
     */
    public void showRelatedProducts(final List<RelatedProductBean> datas) {
        this.recyclerView = view.getRecyclerView();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(view.getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool keeps at most six spare holders of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 6);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        final List<DelegateAdapter.Adapter> adapterItemList = new LinkedList<>();

        adapter = new RelatedProductDelegate(view.getHostActivity(), datas);
        adapterItemList.add(adapter);
        delegateAdapter.setAdapters(adapterItemList);
        recyclerView.setAdapter(delegateAdapter);
        adapter.notifyDataSetChanged();
    }

}
