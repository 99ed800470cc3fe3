/*
 * Screen where the delivery time is picked. initViews injects DeliveryTimePresenter, so presenter
 * is set before initData sets the toolbar title and asks it to fill the views. The presenter reads
 * and writes the three text views through the getters. Two taps reach it through onClick: the time
 * row opens the dispatch dialog and the confirm button submits the choice.
 */
package com.valberio.shop.module.cart.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.cart.presenter.DeliveryTimePresenter;
import com.valberio.shop.module.cart.view.DeliveryTimeContract;

/**
 * Delivery time choice, started for a result by the order confirmation. The time row opens the
 * dispatch dialog; confirm hands the choice back through DeliveryTimePresenter.
 */
public class DispatchingAct extends BaseActivity<DeliveryTimePresenter> implements View.OnClickListener, DeliveryTimeContract.DeliveryTimeContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTimeValue)
    TextView tvTimeValue;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dispatching;
    }

    @Override
    protected void initViews() {
        // presenter stays null until this runs, and initData calls into it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.label_delivery_date);
        presenter.initView();
    }

    /**
     * Both ids reach this one method through the listeners DispatchingAct_ViewBinding sets; the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.viewTime, R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        // Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.viewTime:
                presenter.showDispatchDialog();
                break;
            case R.id.tvConfirm:
                presenter.submitDelivery();
                break;
        }
    }

    /**
     * Both loading hooks are empty: this screen shows no loading state of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivityWrapper() {
        return activity;
    }

    @Override
    public TextView getTimeTitleView() {
        return tvTimeTitle;
    }

    @Override
    public TextView getTimeValueView() {
        return tvTimeValue;
    }

    @Override
    public TextView getTipsView() {
        return tvTips;
    }
}
