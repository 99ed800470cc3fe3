/*
 * Settings screen that sets up its toolbar, asks the presenter to load the company name, and
 * handles four menu taps. The address and user-info taps open their screens directly, while the
 * relate-store and logout taps go to SettingPresenter. The presenter is injected in initViews, and
 * initData and onClick both depend on it.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.MineBottomMenuContract;
import com.valberio.shop.module.mine.presenter.SettingPresenter;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

/**
 * Settings screen. The presenter configures the relate-store item through getRelateStoreItem.
 */
public class SettingAct extends BaseActivity<SettingPresenter> implements View.OnClickListener, MineBottomMenuContract.View2 {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.relate_store_manage) CustomMineBottomMenuItem mRelateStore;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initViews() {
        // Injection fills the presenter before initData and onClick dereference it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.setting);
        // Uses the injected presenter, so it requires initViews to have run first.
        presenter.loadCompanyName();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public CustomMineBottomMenuItem getRelateStoreItem() {
        return mRelateStore;
    }

    @Override
    @OnClick({R.id.relate_store_manage, R.id.address_manage, R.id.logout, R.id.user_info_manage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relate_store_manage:
                // The relate-store tap is handed to the presenter through its onDetach method.
                presenter.onDetach();
                break;
            case R.id.address_manage:
                startActivity(new Intent(activity, AddressListAct.class));
                break;
            case R.id.user_info_manage:
                startActivity(new Intent(activity, UserInfoAct.class));
                break;
            case R.id.logout:
                // The presenter handles logout and shows its dialog, and this branch starts
                // nothing itself.
                presenter.showLogoutDialog();
                break;
            default: break;
        }
    }
}
