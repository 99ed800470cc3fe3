/*
 * Fragment that hands one CustomRecyclerView, its host context and itself to an injected
 * FavoriteDesignPresenter, then calls start() in initData. The presenter does all the loading, and
 * the loading callbacks are empty.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.mine.b.FavoriteDesignContract;
import com.valberio.shop.module.mine.c.FavoriteDesignPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class FavoriteDesignFrag extends BaseFragment<FavoriteDesignPresenter> implements FavoriteDesignContract.FavoriteDesignView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;

    @Override
    protected int getLayoutId() {
        // Uses the same generic layout as FavoriteSkuFrag, so both fragments bind the id
        // custom_recycler_view.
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
