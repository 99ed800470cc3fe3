/*
 * Hosts the form for an after-sale request: a content box, contact name and phone fields, and a
 * counter text view. The activity does no validation or submission itself. It injects its
 * presenter, hands over the launching Intent, and exposes each field through the
 * AfterSaleApplyContract getters so the presenter can read and update them. A tap on the commit
 * button is forwarded to presenter.submit().
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.AfterSaleApplyContract;
import com.valberio.shop.module.order.presenter.AfterSaleApplyPresenterImpl;

public class AfterSaleApplyAct extends BaseActivity<AfterSaleApplyPresenterImpl> implements View.OnClickListener, AfterSaleApplyContract.AfterSaleApplyView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    EditText mContentView;
    @BindView(R.id.name)
    EditText mNameView;
    @BindView(R.id.phone)
    EditText mPhoneView;
    @BindView(R.id.content_size)
    TextView mContentSizeView;

    @Override
    protected void initViews() {
        // This injection assigns presenter, and initData dereferences it, so the injection has to
        // run before initData.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.after_sale_apply_title);
        // The presenter receives the Intent as is, and this activity reads none of its extras.
        presenter.init(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_after_sale_apply;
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
        // Only the commit id is acted on; a click from any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.commit:
                presenter.submit();
                break;
        }
    }

    @Override
    public EditText getContentEdit() {
        return mContentView;
    }

    @Override
    public EditText getLinkmanEdit() {
        return mNameView;
    }

    @Override
    public EditText getTelEdit() {
        return mPhoneView;
    }

    @Override
    public TextView getCountText() {
        // The counter view is handed out rather than updated here, so whatever it displays is set
        // by the presenter.
        return mContentSizeView;
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}
