/*
 * Shows one screen in one of three modes chosen by the integer "extra_type" Intent extra. Mode 1
 * gets its own layout and an underlined call link, modes 0 and 2 share the default layout with
 * different toolbar titles, and mode 2 also hides the save and action buttons. After the
 * mode-specific setup, the whole Intent goes to ProjectChangePresenter, which then loads data. The
 * presenter reaches the tabs, pager, total label and loading view through the contract getters,
 * and taps on call, save and action are forwarded to it.
 */
package com.valberio.shop.module.design.ui;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.design.contract.ProjectChangeContract;
import com.valberio.shop.module.design.presenter.ProjectChangePresenter;
import com.valberio.shop.widget.CustomTabLayout;
import com.valberio.shop.widget.LoadingView;

public class ProjectChangeAct extends BaseActivity<ProjectChangePresenter> implements View.OnClickListener, ProjectChangeContract.ProjectChangeView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewTab)
    CustomTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.viewFreeDecoration)
    View viewFreeDecoration;

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    /**
     * Both this and initData read "extra_type" with the same default of 0, so the chosen layout
     * and the toolbar setup always agree. A missing extra inflates act_project_change with the
     * type 0 title, while type 1 inflates act_project_change_zero.
     */
    @Override
    protected int getLayoutId() {
        int type = getIntent().getIntExtra("extra_type", 0);
        if (1 == type) {
            return R.layout.act_project_change_zero;
        } else {
            return R.layout.act_project_change;
        }
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("extra_type", 0);
        // Values other than 0, 1 and 2 match no case, so no toolbar title or button visibility is
        // set here. The presenter is still initialised and loads data.
        switch (type) {
            case 0:
                initToolbar(mToolbar, getString(R.string.change_design));
                break;
            case 1:
                initToolbar(mToolbar, getString(R.string.zero_decoration_title));
                tvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCall.getPaint().setAntiAlias(true);
                // "extra_string" defaults to false. Unless the launcher passes true, save is
                // relabelled and the action view is shown; passing true hides both.
                boolean hide = getIntent().getBooleanExtra("extra_string", false);
                if (!hide) {
                    tvSave.setText(R.string.notarize);
                    action.setVisibility(View.VISIBLE);
                } else {
                    tvSave.setVisibility(View.GONE);
                    action.setVisibility(View.GONE);
                }
                break;
            case 2:
                initToolbar(mToolbar, getString(R.string.sku_list));
                tvSave.setVisibility(View.GONE);
                action.setVisibility(View.GONE);
                break;
        }
        // loadData runs last, after the views above are configured and the presenter has been
        // given the Intent.
        presenter.init(getIntent());
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        presenter.loadData();
    }

    @OnClick({R.id.tvCall, R.id.tvSave, R.id.action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCall: {
                presenter.onCallClick();
                break;
            }
            case R.id.tvSave: {
                presenter.onSaveClick();
                break;
            }
            case R.id.action: {
                presenter.onActionClick();
                break;
            }
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public TextView getTotalView() {
        return tvTotal;
    }

    @Override
    public BaseActivity getBaseView() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
