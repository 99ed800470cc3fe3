/*
 * Shows the splash layout with a transparent status bar laid over its toolbar, then hands control
 * to the injected presenter. The presenter waits and then calls navigateToMain, which opens the
 * main screen and closes this one. initData calls presenter.init, so it relies on the injection
 * done in initViews.
 */
package com.valberio.shop.module.other.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.other.contract.OtherContract;
import com.valberio.shop.module.other.presenter.SplashPresenter;

public class SplashAct extends BaseActivity<SplashPresenter> implements OtherContract.SplashView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initViews() {
        // Injection through the activity component is what supplies presenter before initData uses
        // it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        // titleBar pads the toolbar below the transparent status bar, so the toolbar is not drawn
        // under it.
        statusBar.titleBar(mToolbar, false)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initData() {
        presenter.init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing Back on the main screen
        // does not return here.
        finish();
    }
}
