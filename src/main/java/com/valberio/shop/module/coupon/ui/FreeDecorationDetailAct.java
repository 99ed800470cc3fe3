/*
 * Detail screen that passes the launching intent to its presenter. Clicks on the wallet view go to
 * presenter.onWallet and clicks on the check text go to presenter.onCheck. The presenter is also
 * called on every resume and reaches the check text through getCheckView.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.FreeDecorationDetailContract.FreeDecorationDetailView;
import com.valberio.shop.module.coupon.presenter.FreeDecorationDetailPresenter;

/**
 * 免费装修详情
 */

public class FreeDecorationDetailAct extends BaseActivity<FreeDecorationDetailPresenter> implements View.OnClickListener, FreeDecorationDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCheck)
    TextView tvCheck;


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Both setTitle with the intent extra and setupToolbar with a fixed string set a title,
        // and setupToolbar runs second.
        setTitle(getIntent().getStringExtra("extra_string"));
        setupToolbar(toolbar, getString(R.string.mine_free_decoration));
        presenter.initData(getIntent());
    }

    @Override
    public void onResume() {
        // The presenter is called on every return to this screen, not only on first launch, and it
        // runs before super.onResume.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public TextView getCheckView() {
        return tvCheck;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Any id other than the two bound click views is ignored.
        switch (view.getId()) {
            case R.id.toWallet:
                presenter.onWallet();
                break;
            case R.id.tvCheck:
                presenter.onCheck();
                break;
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_free_decoration_detail;
    }

    @Override
    public BaseActivity getActivity() {
        // Unlike DecorationApplyAct, this returns the activity itself rather than an inherited
        // field.
        return this;
    }
}
