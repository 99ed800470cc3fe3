/*
 * Fragment that shows a list of related products passed in when it is created. newInstance stores
 * the list in the arguments bundle, initData hands it to the injected presenter, and the presenter
 * fills rvRecom, which it gets through getRecyclerView.
 */
package com.valberio.shop.module.product.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.product.detail.RecomProductPresenter;
import com.valberio.shop.module.product.view.ListViews;

import java.util.ArrayList;
import java.util.List;

public class RecomProductFragment extends BaseFragment<RecomProductPresenter> implements ListViews.ListUi {

    @BindView(R.id.rvRecom)
    RecyclerView rvRecom;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_detail_recom;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    /**
     * The cast requires source to be an ArrayList of Parcelable items; any other List
     * implementation throws ClassCastException here.
     */
    public static RecomProductFragment newInstance(List<RelatedProductBean> source) {
        RecomProductFragment productRecomFragment = new RecomProductFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_source", (ArrayList) source);
        productRecomFragment.setArguments(args);
        return productRecomFragment;
    }

    @Override
    protected void initData() {
        // Relies on the fragment having been made through newInstance, which sets the arguments
        // read here.
        final List<RelatedProductBean> source = getArguments().getParcelableArrayList("extra_source");
        presenter.showRelatedProducts(source);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvRecom;
    }

    @Override
    public BaseActivity getHostActivity() {
        // Assumes the host activity is a BaseActivity; any other host makes this cast throw.
        return (BaseActivity) getActivity();
    }

}
