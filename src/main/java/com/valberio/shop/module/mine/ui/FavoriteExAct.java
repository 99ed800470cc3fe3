/*
 * Activity with a toolbar and a radio group. It styles its status bar, sets the toolbar title, and
 * then starts an injected FavoriteExPresenter, which reaches the screen through getHostActivity.
 * This class never reads the radio group itself.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.b.FavoriteExContract;
import com.valberio.shop.module.mine.c.FavoriteExPresenter;

public class FavoriteExAct extends BaseActivity<FavoriteExPresenter> implements FavoriteExContract.FavoriteExView{
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.radio_group)
    protected RadioGroup mRadioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.act_favorite_ex;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Applied after the base setup, so dark status bar text and the primary colour win over
        // any settings made there.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The title is set before start(), so the presenter starts with the toolbar already in
        // place.
        setupToolbar(mToolbar,R.string.mine_collection);
        presenter.start();
    }

    @Override
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
