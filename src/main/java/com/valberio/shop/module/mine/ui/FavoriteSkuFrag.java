/*
 * Fragment that hands one CustomRecyclerView, its host context and itself to an injected
 * FavoriteSkuPresenter, then calls start() in initData. The presenter does all the loading, and
 * the loading callbacks are empty.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.mine.b.FavoriteSkuContract;
import com.valberio.shop.module.mine.c.FavoriteSkuPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class FavoriteSkuFrag extends BaseFragment<FavoriteSkuPresenter> implements FavoriteSkuContract.FavoriteSkuView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;

    @Override
    protected int getLayoutId() {
        // Shares the generic frag_recycler_view layout with FavoriteDesignFrag, which is why both
        // use the custom_recycler_view id.
        return R.layout.frag_recycler_view;
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        // Becomes null after the view binding's unbind.
        return customRecyclerView;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
