/*
 * Home tab screen that binds one list widget, injects its presenter and hands most work to that
 * presenter. Setup calls presenter.init(), resume and pause start and stop the banner, and clicks
 * on the search and scan entries arrive in onClick. Scanning first requests the camera permission,
 * then either opens the scanner or shows a rejection message.
 */
package com.valberio.shop.module.main.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.main.presenter.HomeFragmentPresenter;
import com.valberio.shop.module.main.view.HomeContract;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements View.OnClickListener,HomeContract.HomeView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Injection fills presenter, so it has to happen before initData calls presenter.init().
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the banner runs only while the fragment is
        // resumed; hiding the fragment in a tab switch does not stop it.
        presenter.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        // Gives the bound list to whoever holds the HomeContract.HomeView; it is null before
        // binding and after unbind clears it.
        return mCustomRecyclerView;
    }

    @OnClick({R.id.home_search_layout, R.id.scan})
    @Override
    public void onClick(View view) {
        // Only the two bound ids reach this method; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.home_search_layout:
                presenter.openSearch();
                break;
            case R.id.scan:
                //二维码校验权限
                rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) {
                        // The request emits true only when the camera permission is granted; true
                        // opens the scanner, false shows the rejection message.
                        if (grant) {
                            Intent intent = new Intent(context, ScanCaptureActivity.class);
                            startActivity(intent);
                        } else {
                            showMessage(R.string.alert_reject_permission);
                        }
                    }
                });
                break;
        }
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
