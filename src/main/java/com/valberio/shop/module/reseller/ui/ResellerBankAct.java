/*
 * Shows the reseller's saved bank name and formatted account number, taken from a ResellerBankBean
 * in the launching Intent. It also offers an edit button that passes the same bean on to
 * ResellerBankBindAct. There is no presenter, so initViews injects nothing.
 */
package com.valberio.shop.module.reseller.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.ResellerBankBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.utils.StringUtils;

public class ResellerBankAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.bank_name)
    TextView mBankName;

    @BindView(R.id.account_card)
    TextView mAccountCard;

    private ResellerBankBean bankBean;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_bank;
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.bank_card);
        // If there is no bean under extra_source, both TextViews keep their layout text.
        bankBean = getIntent().getParcelableExtra("extra_source");
        if (bankBean != null) {
            mBankName.setText(bankBean.getBankName());
            // The raw account number goes through StringUtils.formatBankAccount before it is
            // displayed.
            mAccountCard.setText(StringUtils.formatBankAccount(bankBean.getBankAccount()));
        }
    }

    @OnClick(R.id.bank_card_edit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bank_card_edit) {
            Intent intent = new Intent(activity, ResellerBankBindAct.class);
            // bankBean may be null here, in which case the bind screen receives null under the
            // same key.
            intent.putExtra("extra_source", bankBean);
            startActivity(intent);
            // finish closes this screen, so leaving the bind screen does not return to the old
            // details.
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
