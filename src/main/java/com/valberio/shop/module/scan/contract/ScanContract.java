/*
 * Declares the scan screen's view and presenter pair: the view hands over its viewfinder, preview
 * surface and hosting activity, and the presenter adds nothing to the generic Presenter contract.
 */
package com.valberio.shop.module.scan.contract;

import android.view.SurfaceView;

import com.google.zxing.client.view.ViewfinderView;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;

public class ScanContract {

    public interface ScanViewContract extends BaseView {
        ViewfinderView getViewfinderView();
        SurfaceView getSurfaceView();
        ScanCaptureActivity getActivity();
    }

    public interface ScanPresenterContract extends Presenter<ScanViewContract> {

    }
}
