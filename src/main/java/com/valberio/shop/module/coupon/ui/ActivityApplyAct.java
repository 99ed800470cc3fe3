/*
 * Shows the sign-up form for an activity: an amount field with a clear icon, a name input, the
 * activity name and a join button, all exposed to the presenter through getters. initViews takes
 * the toolbar title from the CustomChildData in the launching Intent and then passes the whole
 * Intent to presenter.init. Tapping the join button calls presenter.submit.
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
import com.valberio.shop.model.entity.home.CustomChildData;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.ActivityApplyContract;
import com.valberio.shop.module.coupon.presenter.ActivityApplyPresenter;
import com.valberio.shop.widget.ActivityInputView;

public class ActivityApplyAct extends BaseActivity<ActivityApplyPresenter> implements View.OnClickListener,ActivityApplyContract.ActivityApplyView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.inputAmount) EditText inputAmount;
    @BindView(R.id.cancelAmount) ImageView cancelAmount;
    @BindView(R.id.aivName) ActivityInputView aivName;
    @BindView(R.id.tvActivityName) TextView activityName;
    @BindView(R.id.tvProtocol) TextView tvProtocol;
    @BindView(R.id.tvJoin) TextView tvJoin;

    @Override
    protected int getLayoutId() {
        return R.layout.act_activity_apply;
    }

    @Override protected void setStatusBar() {
        super.setStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The launching Intent must carry a CustomChildData under "extra_source". Without it,
        // extra is null and getTitle throws NullPointerException before the presenter is
        // initialised.
        CustomChildData extra = (CustomChildData) getIntent().getSerializableExtra("extra_source");
        String title = extra.getTitle();
        setupToolbar(toolbar,title);
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Runs last, after the toolbar and status bar are set up, and gets the full Intent rather
        // than just the parsed extra.
        presenter.init(getIntent());
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public EditText getAmountInput() {
        return inputAmount;
    }

    @Override public ImageView getCancelAmountView() {
        return cancelAmount;
    }

    @Override public ActivityInputView getNameInputView() {
        return aivName;
    }

    @Override public TextView getActivityNameView() {
        return activityName;
    }

    @Override public TextView getJoinView() {
        return tvJoin;
    }

    /**
     * Reached through the click listener that the binding attaches. Only the tvJoin id calls the
     * presenter; any other view id is ignored.
     */
    @Override
    @OnClick({R.id.tvJoin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvJoin:
                presenter.submit();
                break;
            default:
                break;
        }

    }

    @Override public BaseActivity getBaseActivity() {
        return this;
    }
}
