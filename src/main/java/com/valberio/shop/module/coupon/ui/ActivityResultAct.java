/*
 * Shows a result screen titled from the apply_success string, with two buttons that both go back
 * to MainActivity. It loads no data: injectDependencies and initData are empty, and initViews only
 * sets the toolbar title and status bar.
 */
package com.valberio.shop.module.coupon.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.ui.MainActivity;

/**
 * Extends the raw BaseActivity with no presenter type, so nothing needs injecting.
 */
public class ActivityResultAct extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_reault;
    }

    @Override protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    protected void injectDependencies() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar,R.string.apply_success);
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    /**
     * Both buttons finish this screen and then open MainActivity. toUser also passes "extra_type" 4;
     * other ids do nothing.
     */
    @OnClick({R.id.toUser,R.id.backHome})
    public void onClik(View v) {
        switch (v.getId()) {
            case R.id.backHome:
                // finish only marks this screen to close, so startActivity still runs from this
                // context afterwards.
                finish();
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.toUser:
                finish();
                startActivity(new Intent(this,MainActivity.class).putExtra("extra_type",4));
                break;
        }
    }
}
