/*
 * Hosts the login screen, with a toolbar, an underlined tip link, a radio group that switches
 * between captcha login by mobile and password login, and several buttons. Every bound click goes
 * to the injected ThirdLoginPresenter by view id. initData calls the presenter, so the injection
 * in initViews must already have run. The mobile fragment is added to the container at start.
 * Choosing password replaces it and pushes a back-stack entry, and choosing mobile again pops that
 * entry.
 */
package com.valberio.shop.module.mine.ui;

import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.ActivityOnlyContract;
import com.valberio.shop.module.mine.presenter.ThirdLoginPresenter;

/**
 * 登录界面
 */
public class LoginAct extends BaseActivity<ThirdLoginPresenter> implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ActivityOnlyContract.View2 {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.link)
    public TextView mTipLink;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.login_by_mobile)
    RadioButton mLoginByMobile;
    @BindView(R.id.login_by_pwd)
    RadioButton mLoginByPwd;

    /**
     * Both fragments are created once with the activity and reused on every tab switch, so
     * switching back shows the same instances.
     */
    private LoginByMobileFragment loginByMobileFragment = new LoginByMobileFragment();
    private LoginByPwdFragment loginByPwdFragment = new LoginByPwdFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.login);
        presenter.initView();
        // Registered here so that later tab changes swap fragments; the first mobile fragment is
        // added directly below, not through this callback.
        mRadioGroup.setOnCheckedChangeListener(this);
        // 为控件添加下划线
        mTipLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 去除字体锯齿
        mTipLink.getPaint().setAntiAlias(true);
        // 手机登录界面默认
        getSupportFragmentManager().beginTransaction().add(R.id.container, loginByMobileFragment).commit();
    }


    /**
     * Loading indicators do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        // Returns the activity field inherited from BaseActivity.
        return activity;
    }

    @Override
    public void onResume() {
        // Coming back (for example from WeChat) dismisses the authorization progress dialog.
        presenter.dismissProgress();
        super.onResume();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // The link, register, WeChat, Weibo and QQ views all end up here, and the presenter
        // chooses the action from the id.
        presenter.onClick(view.getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.login_by_mobile:
                // Pops the entry pushed when password was chosen, which brings back the mobile
                // fragment with the pop animations; if the stack is empty, nothing changes.
                getSupportFragmentManager().popBackStack();
                // Sets the underline indicator: the chosen button gets the selected drawable at
                // its bottom and the other gets the unselected one, while the zeros leave the
                // left, top and right sides empty.
                mLoginByMobile.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, R.drawable.shape_login_indicator_selected);
                mLoginByPwd.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, R.drawable.shape_login_indicator_unselected);
                break;
            case R.id.login_by_pwd:
                // replace plus addToBackStack lets the pop above, or the Back key, restore the
                // mobile fragment; the four animations are enter and exit for the push, then enter
                // and exit for the pop.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                                R.anim.slide_left_in, R.anim.slide_right_out)
                        .replace(R.id.container, loginByPwdFragment)
                        .addToBackStack(null)
                        .commit();
                mLoginByPwd.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, R.drawable.shape_login_indicator_selected);
                mLoginByMobile.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, R.drawable.shape_login_indicator_unselected);
                break;
            default:
                break;
        }
    }

}
