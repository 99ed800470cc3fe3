/*
 * Shows a project's images on a screen whose views are handed to ProjectImagePresenter, which
 * holds the display logic. initData reads a project and a starting position from the launching
 * Intent and passes both to the presenter. The presenter then reaches the position label, banner,
 * tab layout and description through the contract getters, and the activity itself through
 * getHostActivity. The back icon closes the screen, and the loading callbacks do nothing.
 */
package com.valberio.shop.module.design.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.design.ProjectDetailBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.design.contract.ProjectImageContract;
import com.valberio.shop.module.design.presenter.ProjectImagePresenter;
import com.valberio.shop.module.design.widget.ProjectImageBanner;
import com.valberio.shop.widget.CustomTabLayout;

public class ProjectImageAct extends BaseActivity<ProjectImagePresenter>
        implements View.OnClickListener, ProjectImageContract.ProjectImageContractView {

    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.bannerView)
    ProjectImageBanner bannerView;
    @BindView(R.id.ctModule)
    CustomTabLayout ctModule;
    @BindView(R.id.tvModuleDesc)
    TextView tvModuleDesc;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    View toolbar;

    @Override protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.act_project_module_img;
    }

    @Override protected void initData() {
        // If the Intent has no "extra_source" extra, getParcelableExtra returns null, and that
        // null is passed to the presenter.
        ProjectDetailBean bean = getIntent().getParcelableExtra("extra_source");
        // Defaults to position 0 when the Intent carries no "extra_id".
        int pos = getIntent().getIntExtra("extra_id", 0);
        statusBar.titleBar(toolbar).init();

        // The bean and position go to the presenter only after the status bar is set up, so any
        // views the presenter fills are already under a styled bar.
        presenter.setData(bean, pos);
    }

    @Override
    public TextView getPositionView() {
        return tvPosition;
    }

    @Override
    public ProjectImageBanner getBannerView() {
        return bannerView;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return ctModule;
    }

    @Override
    public TextView getModuleDescView() {
        return tvModuleDesc;
    }

    @OnClick(R.id.ivBack)
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    /**
     * Returns the activity itself so the presenter can use it wherever it needs the hosting
     * screen.
     */
    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}
