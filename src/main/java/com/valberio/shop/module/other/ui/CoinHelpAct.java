/*
 * Shows a static coin help screen: the layout comes from act_coin_help and the toolbar gets the
 * coin help title. View setup, loading and hiding do nothing.
 */
package com.valberio.shop.module.other.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;

public class CoinHelpAct extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coin_help;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.coin_help);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
