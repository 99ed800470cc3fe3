/*
 * Shows the result screen after a payment and leaves its logic to PayResultPresenter. The
 * presenter receives the launching intent in initViews and reads the toolbar, price text, both
 * layouts and the embedded ConnectDesignerFrag back through the view getters. Every exit path goes
 * to mPresenter.close() instead of finishing the activity directly: the toolbar home item, the
 * hardware back key and the decoration button. This lets the presenter decide how the screen
 * closes.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.PayResultContract;
import com.valberio.shop.module.order.presenter.PayResultPresenter;

public class PayResultAct extends BaseActivity<PayResultPresenter> implements View.OnClickListener, PayResultContract.PayResultView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.paymentPrice)
    TextView tvPrice;
    @BindView(R.id.common_layout)
    ViewGroup mCommonLayout;
    @BindView(R.id.decoration_layout)
    ViewGroup mDecorationLayout;

    /**
     * Embedded fragment, looked up by id in initViews. It is null before that, and also if the
     * layout holds no fragment under R.id.frag.
     */
    ConnectDesignerFrag fragment;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home is handled like the back key, so both close the same way. Returning true
                // stops the default handling.
                mPresenter.close();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }


    @Override
    protected void initViews() {
        // The fragment is looked up before handleIntent runs, so getFragment already returns it if
        // the presenter asks for it while reading the intent.
        fragment = (ConnectDesignerFrag) getSupportFragmentManager().findFragmentById(R.id.frag);
        mPresenter.handleIntent(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the system never finishes the activity on its
        // own. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_result;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return mActivity;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public ViewGroup getCommonLayout() {
        return mCommonLayout;
    }

    @Override
    public ViewGroup getDecorationLayout() {
        return mDecorationLayout;
    }

    @Override
    public ConnectDesignerFrag getFragment() {
        return fragment;
    }

    /**
     * ButterKnife binds this only to decoration_btn, so the switch has a single case. The button
     * closes the screen the same way back does.
     */
    @OnClick(R.id.decoration_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.decoration_btn:
                mPresenter.close();
                break;
        }
    }
}
