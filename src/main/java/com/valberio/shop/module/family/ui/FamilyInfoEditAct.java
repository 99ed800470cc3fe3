/*
 * Screen of labelled input fields under a toolbar. On start it sets the toolbar title from the
 * home_info string resource and styles the status bar. It then passes the launching Intent to the
 * presenter, which fills the input views reached through the getters. The one click handled is the
 * home button, which is forwarded to the presenter.
 */
package com.valberio.shop.module.family.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.family.contract.FamilyInfoEditContract;
import com.valberio.shop.module.family.presenter.FamilyInfoEditPresenter;
import com.valberio.shop.widget.CustomEditTextView;
import com.valberio.shop.widget.CustomToolbar;

public class FamilyInfoEditAct extends BaseActivity<FamilyInfoEditPresenter> implements View.OnClickListener,FamilyInfoEditContract.FamilyInfoEditView {
    @BindView(R.id.viewCity)
    CustomEditTextView viewCity;

    @BindView(R.id.viewBuild)
    CustomEditTextView viewBuild;

    @BindView(R.id.viewProp)
    CustomEditTextView viewProp;

    @BindView(R.id.viewModel)
    CustomEditTextView viewModel;

    @BindView(R.id.viewNumb)
    CustomEditTextView viewNumb;

    @BindView(R.id.viewBudget)
    CustomEditTextView viewBudget;

    @BindView(R.id.viewStyle)
    CustomEditTextView viewStyle;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only btnHome is wired to this method by the binding, so other ids do nothing.
            case R.id.btnHome:
                mPresenter.onHomeClick();
                break;
        }
    }

    @Override
    protected void inject() {
        // Supplies mPresenter. Every presenter call in this class relies on it having run.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        initToolbar(toolbar, getString(R.string.home_info));
        // The dark-font and colour settings are chained and only take effect when init() is called
        // at the end.
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        // The Intent is handed over whole, so any extras it carries are interpreted by the
        // presenter.
        mPresenter.handleIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_myhome_info_edit;
    }

    /**
     * These getters expose the input views to the presenter and return null after unbinding.
     */
    @Override
    public CustomEditTextView getViewCity() {
        return viewCity;
    }

    @Override
    public CustomEditTextView getViewProp() {
        return viewProp;
    }

    @Override
    public CustomEditTextView getViewModel() {
        return viewModel;
    }

    @Override
    public CustomEditTextView getViewNumb() {
        return viewNumb;
    }

    @Override
    public CustomEditTextView getViewBudget() {
        return viewBudget;
    }

    @Override
    public CustomEditTextView getViewStyle() {
        return viewStyle;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
