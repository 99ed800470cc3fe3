/*
 * Shows the screen for an order paid at a store that now waits for the store to confirm.
 * SurplusResultPresenter receives the launching intent in initData. It is handed the amount and
 * time views through getMustPayView and getTimeView. The only action, backHome, closes this screen
 * and opens the order list.
 */
package com.valberio.shop.module.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.SurplusResultContract;
import com.valberio.shop.module.order.presenter.SurplusResultPresenter;

public class SurplusResultAct extends BaseActivity<SurplusResultPresenter> implements SurplusResultContract.SurplusResultView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvMustPay)
    TextView tvMustPay;
    @BindView(R.id.tvTime)
    TextView tvTime;


    @OnClick(R.id.backHome)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backHome:
                // The activity finishes before the order list starts, so going back from the list
                // does not return to this screen.
                finish();
                final Intent i = new Intent(this, OrderListParentAct.class);
                // extra_type 0 is passed on to the order list, which decides what the value
                // selects.
                i.putExtra("extra_type", 0);
                startActivity(i);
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
        // Injection happens here, and initData uses presenter, so initData must run after this
        // step.
        buildActivityComponent().inject(this);
    }


    @Override
    protected void initData() {
        // Sets the toolbar and its title, then repeats the status bar setup from initStatusBar
        // before passing the launching intent to the presenter.
        setupToolbar(mToolbar, "等待门店确认");
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        presenter.handleIntent(getIntent());
    }

    @Override
    public TextView getMustPayView() {
        return tvMustPay;
    }

    @Override
    public TextView getTimeView() {
        return tvTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_store_pay_result;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        // The view is the activity itself.
        return this;
    }
}
