/*
 * Fragment showing a list with a title, an empty-state view and a "more" text. It starts a load
 * when it is initialised and asks the presenter to refresh each time it becomes visible again. It
 * forwards clicks on two views to the presenter. The presenter reaches these views through the
 * contract getters and reaches the host activity through getHostView.
 */
package com.valberio.shop.module.family.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.family.contract.FamilyContract;
import com.valberio.shop.module.family.presenter.FamilyPresenter;

public class FamilyFrag extends BaseFragment<FamilyPresenter> implements View.OnClickListener, FamilyContract.FamilyView {
    @BindView(R.id.recycler_view)
    RecyclerView rvData;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvMore)
    TextView tvMore;

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when a transaction shows or hides this fragment, so a refresh runs only on
        // becoming visible. The first load comes from initData, not from here.
        if (!hidden)
            mPresenter.refresh();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Any id other than these two falls through and does nothing.
        switch (v.getId()) {
            case R.id.set_action:
                mPresenter.onSetActionClick();
                break;
            case R.id.tvMore:
                mPresenter.onMoreClick();
                break;
        }
    }

    @Override
    public BaseActivity getHostView() {
        // Returns mActivity inherited from BaseFragment, so the presenter gets the host without
        // holding its own reference.
        return mActivity;
    }

    @Override
    public RecyclerView getRvData() {
        return rvData;
    }

    @Override
    public View getViewTitle() {
        return viewTitle;
    }

    @Override
    public View getViewEmpty() {
        return viewEmpty;
    }

    @Override
    public TextView getTvMore() {
        return tvMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_family;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
