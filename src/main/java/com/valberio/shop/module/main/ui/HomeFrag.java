/*
 * Shows the home page and exposes its views to the presenter. Dependencies are injected, then
 * initViews fits the toolbar under the status bar and asks the presenter to set up the page. The
 * presenter reads the views back through the HomeView getters. Taps on the search box open
 * SearchAct. Taps on the scan icon first request camera and storage permissions, then open the
 * scanner or show a message.
 */
package com.valberio.shop.module.main.ui;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.main.contract.HomeContract;
import com.valberio.shop.module.main.presenter.HomePresenter;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.module.search.ui.SearchAct;

public class HomeFrag extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.HomeView {

    @BindView(R.id.scan_action)ImageView mScanAction;
    @BindView(R.id.app_bar)AppBarLayout mAppBarLayout;
    @BindView(R.id.top_img)ImageView mTopImg;
    @BindView(R.id.recycler_view)RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)Toolbar mToolbar;
    @BindView(R.id.inputRel)LinearLayout inputRel;
    @BindView(R.id.shop_action)ImageView ivSlogn;

    @Override protected int getLayoutId() {
        return R.layout.frag_home_new;
    }

    @Override protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override protected void initViews() {
        // Runs before presenter.initData. Once the toolbar has been adjusted for the status bar,
        // the presenter builds its content against the final layout.
        com.gyf.barlibrary.ImmersionBar.setTitleBar(activity,mToolbar);

        // The presenter relies on the bound views returned by the getters below. Because of this,
        // it must not run before view binding.
        presenter.initData();
    }

    @Override public void onFragmentVisible() {}

    @Override public void onFragmentHidden() {}

    /**
     * The cast assumes the hosting activity is a BaseActivity. Any other host throws
     * ClassCastException here.
     */
    @Override public BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    @Override public ImageView getScanAction() {
        return mScanAction;
    }

    @Override public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    @Override public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override public LinearLayout getInputRel() {
        return inputRel;
    }

    @Override public ImageView getIvSlogn() {
        return ivSlogn;
    }


    @OnClick({R.id.scan_action, R.id.inputRel}) @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.inputRel://点击搜索框
                startActivity(new Intent(context, SearchAct.class));
                break;
            case R.id.scan_action://进入扫描页面
                // Both permissions are requested in one call, and the subscriber receives a single
                // value for the whole request.
                rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Object>() {

                            @Override public void accept(Object o) throws Exception {
                                // The emitted value is cast to Boolean. If anything else were
                                // emitted, the cast would throw inside accept.
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean granted) {
                                // True opens ScanCaptureActivity from the host activity. False
                                // shows the rejected-permission message and stays on this page.
                                if (granted) {
                                    activity.startActivity(new Intent(activity, ScanCaptureActivity.class));
                                } else {
                                    showMessage(R.string.alert_reject_permission);
                                }
                            }
                        });
                break;
        }
    }
}
