/*
 * Shows password login: login-name and password inputs, an error tip, a next-step button and a
 * forgot-password link. The injected PwdLoginPresenter reads and updates these through the
 * PhoneInputContract getters after initView. Clicks are sent to the presenter by view id.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.mine.contract.PhoneInputContract;
import com.valberio.shop.module.mine.presenter.PwdLoginPresenter;
import com.valberio.shop.widget.CustomEditTextWithActionView;

public class LoginByPwdFragment extends BaseFragment<PwdLoginPresenter> implements View.OnClickListener, PhoneInputContract.View2 {

    @BindView(R.id.login_name)
    CustomEditTextWithActionView mLoginNameView;
    @BindView(R.id.password)
    CustomEditTextWithActionView mPasswordView;
    @BindView(R.id.error_tip)
    TextView mErrorTipView;
    @BindView(R.id.next_step)
    View mNextStepView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_by_pwd;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.initView();
    }

    @Override
    public void showMessage(String msg) {
        // Messages are shown by the presenter's showError.
        presenter.showError(msg);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public CustomEditTextWithActionView getLoginNameInput() {
        // These getters let the presenter read the credentials and set the error text.
        return mLoginNameView;
    }

    @Override
    public CustomEditTextWithActionView getPasswordInput() {
        return mPasswordView;
    }

    @Override
    public View getNextButton() {
        return mNextStepView;
    }

    @Override
    public TextView getErrorTipText() {
        return mErrorTipView;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // forget_pwd and next_step are the only ids bound to this method; any other id does
        // nothing.
        switch(view.getId()) {
            case R.id.forget_pwd:
                presenter.openForgetPwd();
                break;
            case R.id.next_step:
                // The keyboard is hidden before the login request starts.
                hideKeyboard();
                presenter.login();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
