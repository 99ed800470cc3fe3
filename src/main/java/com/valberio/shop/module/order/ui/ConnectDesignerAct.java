/*
 * Screen that hosts ConnectDesignerFrag and hands it the designer phone and order id taken from an
 * OrderDetailBean passed as the "extra_source" intent extra. initData looks up the fragment at
 * R.id.frag and calls its setters directly, so that fragment and its views must already exist when
 * initData runs.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.module.base.BaseActivity;

import java.io.Serializable;

public class ConnectDesignerAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ConnectDesignerFrag designerFrag;

    OrderDetailBean orderDetail;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, "");
        // The cast assumes the fragment at R.id.frag is a ConnectDesignerFrag.
        this.designerFrag = (ConnectDesignerFrag) getSupportFragmentManager().findFragmentById(R.id.frag);
        Serializable bean = getIntent().getSerializableExtra("extra_source");
        // With no extra, neither setter runs, so the fragment keeps a null phone and a null order
        // id.
        if (bean != null) {
            // The extra must be an OrderDetailBean; any other Serializable under this key fails
            // the cast.
            orderDetail = (OrderDetailBean) bean;
            designerFrag.setDesignerPhone(orderDetail.getDesignerPhone());
            designerFrag.setOrderId(orderDetail.getId());
        }
    }

    protected void initInjector() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_connect_designer;
    }

    public void onPageShow() {

    }

    public void onPageHide() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
