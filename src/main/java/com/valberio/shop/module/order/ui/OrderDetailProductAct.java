/*
 * Order product screen with a ViewPager and two tab headers, each made of a count TextView and a
 * container view. The getters expose these views to OrderDetailProductPresenter through the
 * contract. initData hands the order id and type from the launching Intent to the presenter. Taps
 * on the viewSended and viewUnSend areas ask it to switch to tab 0 or 1. Pager contents and header
 * state are left to the presenter.
 */
package com.valberio.shop.module.order.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderDetailProductContract;
import com.valberio.shop.module.order.presenter.OrderDetailProductPresenter;
import com.valberio.shop.widget.CustomToolbar;

public class OrderDetailProductAct extends BaseActivity<OrderDetailProductPresenter>
        implements OrderDetailProductContract.OrderDetailProductView, View.OnClickListener {


    @BindView(R.id.tvSendedCode)
    TextView tvSendedCode;
    @BindView(R.id.viewSendedCode)
    View viewSendedCode;
    @BindView(R.id.tvUnSendCode)
    TextView tvUnSendCode;
    @BindView(R.id.viewUnSendCode)
    View viewUnSendCode;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;


    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, getString(R.string.order_detail));
        // The status bar is styled here in initData, unlike OrderDetailActX, which styles it in an
        // initStatusBar override.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        // A missing "extra_type" becomes 0. A missing "extra_id" reaches the presenter as null.
        presenter.init(getIntent().getStringExtra("extra_id"), getIntent().getIntExtra("extra_type", 0));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_product_list;
    }

    @Override
    public ViewPager getViewPager() {
        return vpContent;
    }

    /**
     * The count labels and containers are returned as bound. They are the tab headers, while the
     * clickable areas handled in onClick are the separate viewSended and viewUnSend views.
     */
    @Override
    public TextView getSendedCodeView() {
        return tvSendedCode;
    }

    @Override
    public TextView getUnSendCodeView() {
        return tvUnSendCode;
    }

    @Override
    public View getSendedContainer() {
        return viewSendedCode;
    }

    @Override
    public View getUnSendContainer() {
        return viewUnSendCode;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Tab indexes are fixed: viewSended maps to 0 and viewUnSend maps to 1. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.viewSended:
                presenter.switchTab(0);
                break;
            case R.id.viewUnSend:
                presenter.switchTab(1);
                break;
        }
    }

    @Override
    public BaseActivity getBaseView() {
        return this;
    }
}
