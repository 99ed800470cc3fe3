/*
 * Shows the after-sale list in a CustomRecyclerView under a toolbar. The injected presenter
 * populates the list after init(), reaching the widget through getRecyclerView and the host
 * through getHostActivity.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.AfterSaleListContract;
import com.valberio.shop.module.order.presenter.AfterSaleListPresenterImpl;
import com.valberio.shop.widget.CustomRecyclerView;

public class AfterSaleListAct extends BaseActivity<AfterSaleListPresenterImpl> implements AfterSaleListContract.AfterSaleListView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mRecyclerView;

    @Override
    protected void initViews() {
        // Assigns presenter, which initData uses right afterwards.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.after_sale_list_title);
        // Unlike the apply screen, init takes no Intent, so the list does not depend on how this
        // activity was started.
        presenter.init();
    }

    @Override
    protected int getLayoutId() {
        // A shared list layout; it must contain the toolbar and custom_recycler_view ids or
        // binding throws.
        return R.layout.act_common_list;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mRecyclerView.showLoading(this);
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns this activity itself as the host.
        return this;
    }
}
