/*
 * Hosts the scan screen and hands its lifecycle to ScanPresenter. Setup keeps the screen on, locks
 * portrait, sets the toolbar and then initializes the presenter. Resume is forwarded after the
 * superclass call, while pause and destroy are forwarded before it. As the presenter's view, the
 * activity returns its bound preview surface, its viewfinder and itself.
 */
package com.valberio.shop.module.scan.ui;

import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.WindowManager;

import butterknife.BindView;

import com.google.zxing.client.view.ViewfinderView;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.scan.contract.ScanContract;
import com.valberio.shop.module.scan.presenter.ScanPresenter;

public class ScanCaptureActivity extends BaseActivity<ScanPresenter> implements ScanContract.ScanViewContract{

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.preview_view)
    public SurfaceView surfaceView;

    @BindView(R.id.viewfinder_view)
    public ViewfinderView viewfinderView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_capture;
    }

    @Override
    protected void initViews() {
        // Runs this activity's component injection on the instance.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setupToolbar(mToolbar, R.string.scan_title);
        presenter.init(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // A loading request only schedules a delayed preview restart; no indicator is shown.
        presenter.restartPreviewDelayed();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public ScanCaptureActivity getActivity() {
        return this;
    }
}
