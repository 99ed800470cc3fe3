/*
 * Shows a project detail screen filled by ProjectDetailPresenter from the launching Intent. The
 * presenter fills the content list, banner, tabs, app bar and titles through the view getters of
 * ProjectDetailContract.ProjectDetailView. The activity itself sets the status bar around the
 * toolbar, finishes on back, and forwards collect and buy taps to the presenter. It calls
 * presenter.destroy when it is destroyed.
 */
package com.valberio.shop.module.design.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.design.contract.ProjectDetailContract;
import com.valberio.shop.module.design.presenter.ProjectDetailPresenter;
import com.valberio.shop.module.design.widget.NormalSimpleBanner;
import com.valberio.shop.widget.LoadingView;

public class ProjectDetailAct extends BaseActivity<ProjectDetailPresenter> implements View.OnClickListener, ProjectDetailContract.ProjectDetailView {
    @BindView(R.id.crvDetail)
    RecyclerView crvDetail;
    @BindView(R.id.call_center)
    TextView viewService;
    @BindView(R.id.viewCollect)
    TextView viewCollect;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bannerView)
    NormalSimpleBanner bannerView;
    @BindView(R.id.ctModule)
    TabLayout ctModule;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_project_detail;
    }

    /**
     * titleBar(toolbar) has ImmersionBar pad the toolbar so it sits below the status bar. The
     * presenter is given the Intent before that styling is applied.
     */
    @Override
    protected void initData() {
        presenter.init(getIntent());
        immersionBar.titleBar(toolbar)
                .init();
    }

    /**
     * Each getter returns the bound view so the presenter can fill it; the values become null once
     * the binding's unbind has run.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return crvDetail;
    }


    @Override
    public TextView getCollectView() {
        return viewCollect;
    }


    @Override
    public TextView getTitleView() {
        return tvTitle;
    }

    @Override
    public NormalSimpleBanner getBannerView() {
        return bannerView;
    }

    @Override
    public TabLayout getTabLayout() {
        return ctModule;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return app_bar;
    }

    @Override
    public ImageView getBackView() {
        return ivBack;
    }

    @Override
    public ImageView getShareView() {
        return ivShare;
    }

    @Override
    public TextView getProjectTitleView() {
        return tvProjectTitle;
    }

    @Override
    public LoadingView getLoadingView() {
        return loadingView;
    }


    /**
     * ivBack closes the screen directly without involving the presenter, while viewCollect and
     * viewBuy are handled entirely by presenter callbacks.
     */
    @OnClick({R.id.call_center, R.id.viewCollect, R.id.ivBack, R.id.ivShare, R.id.viewBuy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
            case R.id.call_center: {
                break;
            }
            case R.id.viewCollect: {
                presenter.onCollectClick();
                break;
            }
            case R.id.viewBuy: {
                presenter.onBuyClick();
                break;
            }
            case R.id.ivShare: {

                break;
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getBaseView() {
        return this;
    }

    /**
     * The presenter's destroy runs first, then the base class's onDestroy.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }


}
