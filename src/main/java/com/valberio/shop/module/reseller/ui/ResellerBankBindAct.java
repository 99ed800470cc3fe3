/*
 * Edits the reseller's bank details: bank name, bank address, cardholder and account number.
 * ResellerBankPresenter is injected in initViews and reads the launching Intent in initData. It
 * reaches the four inputs through the contract getters. The submit button only hides the keyboard
 * and asks the presenter to submit.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerBankContract;
import com.valberio.shop.module.reseller.presenter.ResellerBankPresenter;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerBankBindAct extends BaseActivity<ResellerBankPresenter>
        implements View.OnClickListener, ResellerBankContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.reseller_bank)
    CustomEditTextWithDeleteView mBank;

    @BindView(R.id.reseller_bank_address)
    CustomEditTextWithDeleteView mBankAddress;

    @BindView(R.id.reseller_account_card_holder)
    CustomEditTextWithDeleteView mAccountCardHolder;

    @BindView(R.id.reseller_account)
    CustomEditTextWithDeleteView mAccount;

    @Override
    protected void initViews() {
        // presenter is null until injection, and initData uses it right afterwards.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_bank_bind;
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.bank_card_bind);
        // When this screen is opened from ResellerBankAct, the Intent carries that screen's
        // ResellerBankBean, possibly null, under extra_source.
        presenter.handleIntent(getIntent());
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * These getters hand over the input views themselves rather than their text, so the presenter
     * can both read them and set them.
     */
    @Override
    public CustomEditTextWithDeleteView getBankNameInput() {
        return mBank;
    }

    @Override
    public CustomEditTextWithDeleteView getBankAddressInput() {
        return mBankAddress;
    }

    @Override
    public CustomEditTextWithDeleteView getBankCardholderInput() {
        return mAccountCardHolder;
    }

    @Override
    public CustomEditTextWithDeleteView getBankAccountInput() {
        return mAccount;
    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            hideKeyboard();
            // No values are passed; the presenter collects them from the four inputs.
            presenter.submit();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
