/*
 * Backs the withdrawal details screen. It exposes four layouts (bank card empty, checking, failed,
 * draw out) and three text views to the injected presenter, which decides what to show. The
 * activity holds no logic of its own. initData hands the launching intent to the presenter. Each
 * tap on the go-bind, draw-out or draw-out-again buttons is passed on by view id through onClick.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerHomeContract;
import com.valberio.shop.module.reseller.presenter.ResellerDrawOutPresenter;

/**
 * @描述 提现详情界面
 */
public class ResellerDrawOutAct extends BaseActivity<ResellerDrawOutPresenter>
        implements View.OnClickListener, ResellerHomeContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * These four layouts are typed as plain View, so the presenter can only treat them
     * generically, for example by showing or hiding them.
     */
    @BindView(R.id.bank_card_empty)
    View mBankCardEmptyLayout;
    @BindView(R.id.draw_out_checking)
    View mDrawOutCheckingLayout;
    @BindView(R.id.draw_out_failed)
    View mDrawOutFailedLayout;
    @BindView(R.id.draw_out_layout)
    View mDrawOutLayout;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_account)
    TextView mAccount;
    @BindView(R.id.draw_out_amount)
    TextView mDrawOutAmount;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.draw_out);
        // The presenter gets the intent that started this activity, so it can read whatever the
        // launcher put there.
        presenter.init(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_draw_out;
    }

    /**
     * One handler serves all three buttons and forwards only the clicked view's id, so the
     * presenter must tell them apart by id.
     */
    @Override
    @OnClick({R.id.go_bind, R.id.draw_out, R.id.draw_out_again})
    public void onClick(View v) {
        presenter.onActionClick(v.getId());
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Left empty, so presenter calls to show or hide loading change nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public View getBankCardEmptyLayout() {
        return mBankCardEmptyLayout;
    }

    @Override
    public View getDrawOutCheckingLayout() {
        return mDrawOutCheckingLayout;
    }

    @Override
    public View getDrawOutFailedLayout() {
        return mDrawOutFailedLayout;
    }

    @Override
    public View getDrawOutLayout() {
        return mDrawOutLayout;
    }

    @Override
    public TextView getBankNameView() {
        return mBankName;
    }

    @Override
    public TextView getBankAccountView() {
        return mAccount;
    }

    @Override
    public TextView getAmountView() {
        return mDrawOutAmount;
    }
}
