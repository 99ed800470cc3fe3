/*
 * Shows one coupon tab as a list, with CouponListPresenter2 loading and displaying the data.
 * newInstance stores the tab type in the fragment arguments, and initData passes those arguments
 * to presenter.init, which reads the type back. refreshData lets outside code trigger a reload
 * through the presenter.
 */
package com.valberio.shop.module.coupon.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.coupon.contract.CouponTabContract;
import com.valberio.shop.module.coupon.presenter.CouponListPresenter2;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponListFragment extends BaseFragment<CouponListPresenter2> implements CouponTabContract.View2 {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    /**
     * The type is stored under "extra_type", the key the presenter's init reads. For example,
     * newInstance(21) gives a tab that sends state "14,15".
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_type", type);
        couponListFragment.setArguments(args);
        return couponListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recycler_view;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // getArguments() is passed as it is; a fragment not created through newInstance passes
        // null, and its list is never set up.
        presenter.init(getArguments());
    }

    public void refreshData() {
        // Does nothing while presenter is still null instead of throwing.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        // The presenter attaches its adapter and listeners to this view.
        return mCustomRecyclerView;
    }
}
