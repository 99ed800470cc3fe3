/*
 * Shows the data report screen. initView sets the toolbar title and status-bar style, then asks
 * ReportPresenter to load the report. The presenter reaches the screen's text views and the
 * viewMandP container only through the ReportView getters. The day, week and month tabs send a
 * one-letter period code back to the presenter, and the loading callbacks do nothing here.
 */
package com.valberio.shop.module.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.ReportContract.ReportView;
import com.valberio.shop.module.mine.presenter.ReportPresenter;
import com.valberio.shop.widget.CustomToolbar;

/**
 * Supplies views to the presenter rather than formatting data itself. Every field below is filled
 * by ReportAct_ViewBinding and is null after unbind.
 */
public class ReportAct extends BaseActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.viewMandP)
    LinearLayout viewMandP;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.saleTotal)
    TextView saleTotal;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.totalSales)
    TextView totalSales;
    @BindView(R.id.totalMember)
    TextView totalMember;
    @BindView(R.id.totalPartner)
    TextView totalPartner;
    @BindView(R.id.todayAddBalance)
    TextView todayAddBalance;
    @BindView(R.id.totalBalance)
    TextView totalBalance;
    @BindView(R.id.todayAddWithdraw)
    TextView todayAddWithdraw;
    @BindView(R.id.totalWithdraw)
    TextView totalWithdraw;
    @BindView(R.id.memberTotal)
    TextView memberTotal;
    @BindView(R.id.partnerTotal)
    TextView partnerTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.act_data_report;
    }

    /**
     * Injection supplies mPresenter, which initView uses, so injection has to happen before
     * initView runs.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Sets dark status-bar icons over the primary colour, then starts the first report load
     * through the presenter.
     */
    @Override
    protected void initView() {
        setToolbar(toolbar, R.string.data_report);
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        mPresenter.loadReport();

    }

    /**
     * Left empty, so the contract's loading calls show no indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Each getter returns the bound widget itself, so the presenter edits it directly. The result
     * is null once the bindings are cleared.
     */
    @Override
    public TextView getDay() {
        return day;
    }

    @Override
    public TextView getWeek() {
        return week;
    }

    @Override
    public TextView getMonth() {
        return month;
    }

    @Override
    public TextView getSaleTotal() {
        return saleTotal;
    }

    @Override
    public TextView getOrderNum() {
        return orderNum;
    }

    @Override
    public TextView getTotalSales() {
        return totalSales;
    }

    @Override
    public TextView getTotalMember() {
        return totalMember;
    }

    @Override
    public TextView getTotalPartner() {
        return totalPartner;
    }

    @Override
    public TextView getTodayAddBalance() {
        return todayAddBalance;
    }

    @Override
    public TextView getTotalBalance() {
        return totalBalance;
    }

    @Override
    public TextView getTodayAddWithdraw() {
        return todayAddWithdraw;
    }

    @Override
    public TextView getTotalWithdraw() {
        return totalWithdraw;
    }

    @Override
    public TextView getMemberTotal() {
        return memberTotal;
    }

    @Override
    public TextView getPartnerTotal() {
        return partnerTotal;
    }

    @Override
    public LinearLayout getViewMandP() {
        return viewMandP;
    }

    /**
     * Returns this activity, which is the BaseActivity the contract asks for.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Bound to all three period tabs. Each case passes its period code ("d", "w" or "m") to the
     * presenter and then marks the tapped tab as selected. An id outside these three matches no
     * case and has no effect.
     */
    @OnClick({R.id.day, R.id.week, R.id.month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day:
                mPresenter.selectPeriod("d");
                day.setSelected(true);
                break;
            case R.id.week:
                mPresenter.selectPeriod("w");
                week.setSelected(true);
                break;
            case R.id.month:
                mPresenter.selectPeriod("m");
                month.setSelected(true);
                break;
        }
    }
}
