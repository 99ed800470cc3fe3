package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;

/**
 * A static result screen with no presenter, so initData has nothing to load. The finish button
 * closes the screen.
 */
public class ResellerResultAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @OnClick(R.id.finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void initViews() {
        // Sets the title from a string, while the other screens pass a resource id to
        // setupToolbar.
        setupToolbar(mToolbar, getString(R.string.reseller_result));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_result;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
