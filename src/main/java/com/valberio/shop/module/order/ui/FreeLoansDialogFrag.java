/*
 * Bottom-sliding dialog whose content and confirm action are driven by FreeLoansPresenter.
 * newInstance packs a source and a key into the arguments, and initData passes those arguments to
 * the presenter. The presenter gets the tip and value views through the getters and handles the
 * confirm click.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.order.contract.FreeLoansContract;
import com.valberio.shop.module.order.presenter.FreeLoansPresenter;

public class FreeLoansDialogFrag extends BaseDialogFragment<FreeLoansPresenter> implements View.OnClickListener, FreeLoansContract.FreeLoansView {

    /**
     * Builds the dialog with "extra_source" and "extra_key" arguments for the presenter to read.
     */
    public static FreeLoansDialogFrag newInstance(String source, String key) {
        FreeLoansDialogFrag fragment = new FreeLoansDialogFrag();
        Bundle bundle = new Bundle();
        bundle.putString("extra_source", source);
        bundle.putString("extra_key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tip)
    protected TextView mTip;

    @BindView(R.id.confirm_action)
    protected TextView mConfirm;

    @BindView(R.id.tvValue)
    protected TextView tvValue;

    @Override
    public void onStart() {
        super.onStart();
        // Applies the BottomDialog animations to the dialog window each time the dialog starts.
        window.setWindowAnimations(R.style.BottomDialog);
    }

    @Override
    protected void injectComponent() {
        // Injection supplies presenter, which initData and onClick rely on.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.handleArguments(getArguments());
    }

    @OnClick(R.id.confirm_action)
    @Override
    public void onClick(View v) {
        // Only R.id.confirm_action is bound to this method, so the presenter receives just that
        // view.
        presenter.handleClick(v);
    }

    @Override
    public TextView getTipView() {
        return mTip;
    }

    @Override
    public TextView getValueView() {
        return tvValue;
    }

    /**
     * Gives the presenter the dialog object itself, not just its views.
     */
    @Override
    public BaseDialogFragment getDialogFrag() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_free_loans_tips;
    }

    public void onPageShow() {

    }

    public void onPageHide() {

    }
}
