/*
 * Backs the instalment payment detail screen. It supplies the layout, titles the toolbar and asks
 * the injected presenter to load the data. Through the view contract, the presenter gets the list
 * view to fill and the activity itself for any context it needs.
 */
package com.valberio.shop.module.family.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.family.contract.PayInstalmentContract;
import com.valberio.shop.module.family.presenter.PayInstalmentPresenter;

public class PayInstalmentAct extends BaseActivity<PayInstalmentPresenter> implements PayInstalmentContract.IPayInstalmentView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvProjectPrice)
    TextView tvProjectPrice;
    @BindView(R.id.tvProjectUnit)
    TextView tvProjectUnit;
    @BindView(R.id.tvInstallmentFlag)
    TextView tvInstallmentFlag;
    @BindView(R.id.tvProjectProper)
    TextView tvProjectProper;
    @BindView(R.id.rvData)
    RecyclerView rvData;


    @Override
    protected void initInject() {
        // Injection has to fill mPresenter before initEventAndData runs, because that method
        // dereferences it without a null check.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, getString(R.string.pay_instalment_detail));
        // Loading is started once, right after the toolbar title is set; the results reach the
        // screen only through the contract methods below.
        mPresenter.loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_pay_instalment;
    }

    /**
     * Lets the presenter attach its adapter to this screen's list without holding a reference to
     * the activity's private views.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return rvData;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
