/*
 * Shows the category home screen as a fragment with a left list and a right list. It hands both
 * lists and the inherited context to its presenter through getters, registers itself with the
 * presenter on injection, and starts the inherited loadingHelper in initData. showLoading and
 * hideLoading are empty.
 */
package com.valberio.shop.module.category.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.category.contract.CategoryContract;
import com.valberio.shop.module.category.presenter.CategoryPresenter;

public class CategoryFrag extends BaseFragment<CategoryPresenter> implements CategoryContract.CategoryView {
    @BindView(R.id.category_left) RecyclerView mLeftRecyclerView;
    @BindView(R.id.category_right) RecyclerView mRightRecyclerView;

    @Override protected int getLayoutId() {
        return R.layout.frag_category_home;
    }

    @Override protected void injectDependencies() {
        getPresenter().inject(this);
    }

    @Override protected void initData() {
        loadingHelper.start();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    /**
     * Returns the inherited context field rather than calling getContext().
     */
    @Override public Context getViewContext() {
        return context;
    }

    @Override public RecyclerView getLeftRecyclerView() {
        return mLeftRecyclerView;
    }

    @Override public RecyclerView getRightRecyclerView() {
        return mRightRecyclerView;
    }
}
