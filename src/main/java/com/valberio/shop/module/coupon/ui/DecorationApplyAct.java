/*
 * Screen that hands all behaviour to its presenter. Views are injected by binding, initViews
 * passes the launching intent to presenter.initData, and every bound click is forwarded to
 * presenter.onClick by view id. The presenter reaches the widgets only through the getters here,
 * so the fields must be bound before initViews runs. Both request callbacks are empty.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.DecorationApplyContract.DecorationApplyView;
import com.valberio.shop.module.coupon.presenter.DecorationApplyPresenter;

/**
 * 减免装修款申请界面
 */
public class DecorationApplyAct extends BaseActivity<DecorationApplyPresenter> implements View.OnClickListener, DecorationApplyView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input)
    EditText mAmountInput;
    @BindView(R.id.input_hint)
    EditText mAmountInputHint;
    @BindView(R.id.confirm_action)
    TextView mConfirm;
    @BindView(R.id.name)
    EditText mNameInput;
    @BindView(R.id.input_delete)
    ImageView mInputDelete;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // super.initStatusBar runs before statusBar is used here. Dark icons are chosen so they
        // stay readable on the primary-colour bar.
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // A single-space title is passed, which leaves the toolbar title visually blank.
        setupToolbar(mToolbar, " ");
        presenter.initData(getIntent());

    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only the id is forwarded, so the presenter decides what each id means. The binding
        // attaches this handler to confirm_action and input_delete.
        presenter.onClick(view.getId());
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public BaseActivity getActivity() {
        // Returns the activity field inherited from BaseActivity rather than this.
        return activity;
    }

    @Override
    public TextView getAmountHintInput() {
        // The hint field is bound as an EditText but is returned as the TextView type that the
        // view contract asks for.
        return mAmountInputHint;
    }

    @Override
    public EditText getAmountInput() {
        return mAmountInput;
    }


    @Override
    public EditText getNameInput() {
        return mNameInput;
    }

    @Override
    public ImageView getInputDeleteView() {
        return mInputDelete;
    }

    @Override
    public TextView getConfirmView() {
        return mConfirm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_free_decoration_apply;
    }
}
