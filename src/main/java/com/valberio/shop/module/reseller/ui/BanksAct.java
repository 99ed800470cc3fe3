/*
 * Bank list screen that binds a search field, a clear icon, a list, an empty view and a loading
 * view, and hands them to BanksPresenter through the contract getters. initView sets the toolbar
 * title and the status bar, then passes the launching intent to the presenter's init. Results from
 * screens started from here come back through onActivityResult, and only one request code reaches
 * the presenter.
 */
package com.valberio.shop.module.reseller.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.BanksContract;
import com.valberio.shop.module.reseller.presenter.BanksPresenter;
import com.valberio.shop.widget.LoadingView;

public class BanksAct extends BaseActivity<BanksPresenter> implements BanksContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.bankName)
    EditText bankName;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.viewLoading)
    LoadingView loading;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(toolbar, R.string.check_bank);
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Called after the toolbar and status bar are set, so the presenter gets views that are
        // already bound and styled.
        mPresenter.init(getIntent());
    }

    @Override
    public EditText getBankName() {
        return bankName;
    }

    @Override
    public RecyclerView getRvData() {
        return rvData;
    }

    @Override
    public ImageView getClose() {
        return close;
    }

    @Override
    public View getEmpty() {
        return empty;
    }

    @Override
    public LoadingView getLoading() {
        return loading;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped; of the successful ones, only request code 13003
        // is forwarded, with both its code and its data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13003:
                    mPresenter.handleResult(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public BaseActivity getPage() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_banks;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
