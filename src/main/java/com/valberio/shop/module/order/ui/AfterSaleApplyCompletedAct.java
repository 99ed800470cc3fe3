/*
 * Confirmation screen with a toolbar and one button. It uses no presenter and injects nothing.
 * Tapping the view-apply-list button opens AfterSaleListAct and closes this screen.
 */
package com.valberio.shop.module.order.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;

public class AfterSaleApplyCompletedAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.commit_completed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_after_sale_completed;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the view-apply-list id is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.view_apply_list:
                startActivity(new Intent(this, AfterSaleListAct.class));
                // Finishing after starting the list means Back from the list does not return to
                // this confirmation.
                finish();
                break;
        }
    }
}
