package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;

/**
 * 我的设计
 */
public class MineDesignAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_design;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void initViews() {
        // Only sets the title; this class itself loads no content.
        setupToolbar(mToolbar, R.string.mine_my_design);
    }

    /**
     * Left empty: this screen loads no data, and as it extends raw BaseActivity it has no
     * injected presenter.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
