/*
 * Shows the brand home screen as a fragment: it inflates frag_brand_home, passes itself to its
 * presenter, and then exposes its bound widgets (three auto-polling lists, a custom list and a
 * side bar) through getters, so the presenter can fill and drive them. Loading starts in initData
 * through the inherited loadingHelper. The view's own showLoading and hideLoading do nothing.
 */
package com.valberio.shop.module.brand.ui;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.brand.contract.BrandContract;
import com.valberio.shop.module.brand.presenter.BrandPresenter;
import com.valberio.shop.module.design.widget.AutoPollRecyclerView;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SideBarView;

public class BrandFrag extends BaseFragment<BrandPresenter> implements BrandContract.BrandView2 {
    /**
     * Bound, but no getter below returns it.
     */
    @BindView(R.id.brand_wall) LinearLayout mBrandWall;
    @BindView(R.id.brand_wall1) AutoPollRecyclerView mPollRecy1;
    @BindView(R.id.brand_wall2) AutoPollRecyclerView mPollRecy2;
    @BindView(R.id.brand_wall3) AutoPollRecyclerView mPollRecy3;
    @BindView(R.id.custom_recycler_view) CustomRecyclerView mCustomRecyclerView;
    @BindView(R.id.bar) SideBarView bar;

    @Override protected int getLayoutId() {
        return R.layout.frag_brand_home;
    }

    /**
     * Passes this fragment to the presenter's inject, which is how the presenter reaches the view
     * getters below.
     */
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

    @Override public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override public AutoPollRecyclerView getPollRecyclerView1() {
        return mPollRecy1;
    }

    @Override public AutoPollRecyclerView getPollRecyclerView2() {
        return mPollRecy2;
    }

    @Override public AutoPollRecyclerView getPollRecyclerView3() {
        return mPollRecy3;
    }

    @Override public CustomRecyclerView getCustomRecyclerView() {
        return mCustomRecyclerView;
    }

    @Override public SideBarView getSideBar() {
        return bar;
    }
}
