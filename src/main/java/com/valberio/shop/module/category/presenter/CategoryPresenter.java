/*
 * Runs the two-pane category list: the first RecyclerView lists categories, the second shows a
 * banner and a grid of children for the selected one. initViews wires the first list to a
 * CategoryFirstAdapter with this presenter as its click callback, then fetches the category tree.
 * showCategories fills the first list and shows item 0, and each later selection arrives through
 * onValue and rebuilds the second pane.
 */
package com.valberio.shop.module.category.presenter;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.callback.IntCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.category.adapter.CategoryFirstAdapter;
import com.valberio.shop.module.category.adapter.CategorySecondAdapter;
import com.valberio.shop.module.category.adapter.CategoryThirdAdapter;
import com.valberio.shop.module.category.view.CategoryListContracts.CategoryListBaseView;
import com.valberio.shop.module.category.view.CategoryListContracts.CategoryListView;
import com.valberio.shop.utils.RxTransformers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryListView> implements IntCallback
        , CategoryListBaseView {

    private ApiService model;
    private RecyclerView firstRecyclerView;
    private RecyclerView secondRecyclerView;
    private CategoryFirstAdapter firstLevelAdapter;

    public CategoryPresenter(ApiService model) {
        this.model = model;
    }

    public void initViews() {
        firstRecyclerView = view.getFirstLevelRecyclerView();
        secondRecyclerView = view.getSecondLevelRecyclerView();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(view.getContext());
        firstRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        firstRecyclerView.setRecycledViewPool(recycledViewPool);
        // View type 0 may keep up to 20 recycled holders in this pool.
        recycledViewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<DelegateAdapter.Adapter>();
        // Created without data; showCategories supplies it after the request returns, and this
        // presenter receives its clicks through onValue.
        firstLevelAdapter = new CategoryFirstAdapter(view.getContext(), null, this);
        adapters.add(firstLevelAdapter);
        delegateAdapter.setAdapters(adapters);
        firstRecyclerView.setAdapter(delegateAdapter);
        loadCategories();
    }

    public void loadCategories() {
        addDisposable(model.listCategories()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<CategoryBean>>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object result) {
                        onCategories((List<CategoryBean>) result);
                    }

                    public void onCategories(List<CategoryBean> data) {
                        showCategories(data);
                    }
                }));
    }

    public void showCategories(List<CategoryBean> data) {
        List<CategoryBean> firstCategories = new ArrayList<CategoryBean>();
        // Flattens one level: the children of every top-level category, in order, form the first
        // list; e.g. top-level categories with 2 and 3 children give 5 rows.
        for (CategoryBean category : data) {
            firstCategories.addAll(category.getChildren());
        }
        firstLevelAdapter.setData(firstCategories);
        // Item 0 is shown first, matching CategoryFirstAdapter's initial selection of row 0.
        showSecondLevel((CategoryBean) firstLevelAdapter.getItem(0));
    }

    public void showSecondLevel(CategoryBean first) {
        // A new layout manager, pool and DelegateAdapter are built on every call, replacing the
        // previous second pane entirely rather than updating it.
        VirtualLayoutManager secondLayoutManager = new VirtualLayoutManager(view.getContext());
        secondRecyclerView.setLayoutManager(secondLayoutManager);
        RecyclerView.RecycledViewPool secondRecycledViewPool = new RecyclerView.RecycledViewPool();
        secondRecyclerView.setRecycledViewPool(secondRecycledViewPool);
        secondRecycledViewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter secondDelegateAdapter = new DelegateAdapter(secondLayoutManager);
        List<DelegateAdapter.Adapter> secondAdapters = new LinkedList<DelegateAdapter.Adapter>();
        CategorySecondAdapter categorySecondAdapter = new CategorySecondAdapter(view.getContext(), first);
        CategoryThirdAdapter categoryThirdAdapter = new CategoryThirdAdapter(view.getContext(), first.getChildren());
        // The banner adapter is added before the grid adapter, so the banner sits above the child
        // categories.
        secondAdapters.add(categorySecondAdapter);
        secondAdapters.add(categoryThirdAdapter);
        secondDelegateAdapter.setAdapters(secondAdapters);
        secondRecyclerView.setAdapter(secondDelegateAdapter);
    }

    @Override
    public void onValue(int index) {
        // index is the position CategoryFirstAdapter reports after a click on an unselected row.
        showSecondLevel((CategoryBean) firstLevelAdapter.getItem(index));
    }
}
