/*
 * Hosts the design project list. It sets up the titled toolbar, places one ProjectListFrag in the
 * content container, and styles the status bar. The loading callbacks do nothing.
 */
package com.valberio.shop.module.design.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.design.contract.ProjectListContract;
import com.valberio.shop.module.design.presenter.ProjectListPresenter;
import com.valberio.shop.widget.CustomToolbar;

public class ProjectListAct extends BaseActivity<ProjectListPresenter> implements ProjectListContract {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.viewContent)
    FrameLayout viewContent;

    @Override protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.act_project;
    }

    @Override protected void initData() {
        initToolbar(toolbar, getString(R.string.design));
        // After recreation, the fragment manager restores the earlier fragment into viewContent.
        // Adding only when the container is empty keeps a second list from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.viewContent) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.viewContent, new ProjectListFrag());
            transaction.commit();
        }

        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }
}
