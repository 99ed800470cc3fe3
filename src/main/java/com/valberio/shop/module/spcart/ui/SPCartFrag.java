/*
 * Cart fragment that binds its widgets with ButterKnife and hands them to SPCartPresenter through
 * the SPCartView getters, so the presenter drives the list, totals, empty view and buttons. The
 * presenter is injected in initPresenter, and initViews starts the first load. Each time the
 * fragment is shown again, onHiddenChanged asks for a refresh. Taps on the select-all, manage and
 * settlement buttons all pass through one onClick switch that turns them into presenter calls.
 */
package com.valberio.shop.module.spcart.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.spcart.contract.SPCartContract;
import com.valberio.shop.module.spcart.presenter.SPCartPresenter;
import com.valberio.shop.widget.ErrorView;

public class SPCartFrag extends BaseFragment<SPCartPresenter> implements SPCartContract.SPCartView, View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.action_manage)
    TextView mManageAction;
    @BindView(R.id.settlement_btn)
    TextView mSettlementBtn;
    @BindView(R.id.settlement_price)
    TextView mSettlementPrice;
    @BindView(R.id.reduce_price)
    TextView mReducePrice;
    @BindView(R.id.amount_layout)
    ViewGroup mAmountLayout;
    @BindView(R.id.check_btn)
    TextView mCheckBtn;
    @BindView(R.id.emptyView)
    ErrorView emptyView;

    @Override
    protected void initPresenter() {
        // The injection fills mPresenter, which initViews dereferences, so it has to happen before
        // initViews calls loadCart.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_spcart;
    }

    @Override
    protected void initViews() {
        // The generated binding also sets a debounced listener on check_btn, so whichever of the
        // two calls runs last decides whether select-all taps are debounced.
        mCheckBtn.setOnClickListener(this);

        mPresenter.loadCart();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible triggers a refresh, and hiding does nothing. onHiddenChanged
        // is not called when the fragment is first added, so the first display relies on loadCart
        // in initViews.
        if (!hidden) {
            mPresenter.refreshCart();
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        // The cast throws ClassCastException if the host is not a BaseActivity. getActivity()
        // returns null once the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public TextView getManageAction() {
        return mManageAction;
    }

    @Override
    public TextView getSettlementButton() {
        return mSettlementBtn;
    }

    @Override
    public TextView getSettlementPrice() {
        return mSettlementPrice;
    }

    @Override
    public TextView getReducePrice() {
        return mReducePrice;
    }

    @Override
    public View getAmountLayout() {
        return mAmountLayout;
    }

    @Override
    public TextView getCheckButton() {
        return mCheckBtn;
    }

    @Override
    public ErrorView getEmptyView() {
        return emptyView;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_btn:
                // The button's selected state stands for the current select-all state, so the
                // request is its opposite: a selected button sends UNSELECTED and an unselected
                // one sends SELECTED.
                boolean isChecked = !v.isSelected();
                mPresenter.selectAll((isChecked ? AppConstants.FlagValues.SELECTED : AppConstants.FlagValues.UNSELECTED).intValue());
                break;

            case R.id.action_manage:
                mPresenter.toggleManage();
                break;

            case R.id.settlement_btn:
                mPresenter.settle();
                break;
        }
    }
}
