/*
 * Activity listing addresses in a CustomRecyclerView, with AddressListPresenter doing the work.
 * initData passes the launching intent to presenter.readIntent, and the getters hand the toolbar
 * and list to the presenter. Adding an address can start from the add menu item or from the
 * add_action view. Both call presenter.addAddress.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.AddressListContract;
import com.valberio.shop.module.mine.presenter.AddressListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * 服务地址管理
 */

public class AddressListAct extends BaseActivity<AddressListPresenter> implements View.OnClickListener,AddressListContract.View2{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public CustomRecyclerView getAddressList(){
       return mCustomRecyclerView;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Same call as the add_action case in onClick, so both entry points behave alike.
                presenter.addAddress();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_address_manage;
    }

    @Override
    protected void initViews() {
        // Runs injection for this activity through the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Unlike the edit screen, no setupToolbar call happens here. The toolbar is only handed
        // out through getToolbar.
        presenter.readIntent(getIntent());
    }

    @OnClick({R.id.add_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_action:
                presenter.addAddress();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
