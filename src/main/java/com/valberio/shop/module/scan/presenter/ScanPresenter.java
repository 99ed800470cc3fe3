/*
 * Drives a barcode-scanning screen. It opens the camera onto the view's preview surface, runs
 * decoding through a CaptureHandler, and acts on each decoded URL by either binding an account
 * through the API or returning decoded data to the caller. The host must call init first, then
 * resume and pause in step with its own lifecycle, and destroy last. Resume builds a fresh
 * CameraManager each time, so camera calls made before the first resume fail. The camera opens at
 * once in resume when the surface already exists, or later from surfaceCreated, with hasSurface
 * choosing between the two.
 */
package com.valberio.shop.module.scan.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Patterns;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.URLUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.IScanManager;
import com.google.zxing.client.camera.CameraManager;
import com.google.zxing.client.decoding.DecodeFormatManager;
import com.google.zxing.client.decoding.DecodeHintManager;
import com.google.zxing.client.decoding.FinishListener;
import com.google.zxing.client.decoding.InactivityTimer;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.view.ViewfinderView;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.scan.CaptureHandler;
import com.valberio.shop.module.scan.contract.ScanContract;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class ScanPresenter extends BasePresenter<ScanContract.ScanViewContract> implements SurfaceHolder.Callback, IScanManager, ScanContract.ScanPresenterContract {

    /**
     * True between surfaceCreated and surfaceDestroyed. Resume reads it to open the camera now or
     * register for the callback, and pause reads it to decide whether to drop the callback.
     */
    private boolean hasSurface;
    private BaseActivity activity;
    private InactivityTimer inactivityTimer;
    /**
     * Created in initCamera once the driver opens and set back to null in pause, so it is null
     * while paused or when opening the camera failed.
     */
    private CaptureHandler handler;
    /**
     * Formats, hints and character set come from the launching intent in resume and are passed to
     * the CaptureHandler when it is created.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    /**
     * Replaced on every resume and handed to the viewfinder, so both work on the same instance.
     */
    private CameraManager cameraManager;

    private ApiService model;

    public ScanPresenter(ApiService model) {
        this.model = model;
        hasSurface = false;
    }

    /**
     * Caches the view's widgets and activity, which resume and the other methods use. The intent
     * argument is not read.
     */
    public void init(Intent intent){
        activity = view.getActivity();
        viewfinderView = view.getViewfinderView();
        surfaceView = view.getSurfaceView();
        inactivityTimer = new InactivityTimer(activity);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public Context getScanContext() {
        return activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException for it.
        if (holder == null) {
            Logger.error(tag, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Opens the camera only on the first creation after a destroy, so a repeated callback does
        // not open it again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * The bitmap and scale factor are not used. The timer is told of activity before the result is
     * handled.
     */
    public void onDecoded(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        handleResult(rawResult);
    }

    public void drawViewfinder() {
        getViewfinderView().drawViewfinder();
    }
    /**
     * Handles a decoded barcode: validates the URL and acts on its "type" and "extra" parameters.
     *
     * @param rawResult   The contents of the barcode.
     */
    public void handleResult(Result rawResult) {
        // A web URL whose query is type=10001&extra=abc passes every check here. Text missing
        // either marker fails before any parsing.
        String resultString = parseResultText(rawResult);
        if (StringUtils.isEmpty(resultString) || !resultString.contains("type=") || !resultString.contains("extra=")
            || !(Patterns.WEB_URL.matcher(resultString).matches() || URLUtil.isHttpUrl(resultString))) {
            ToastUtils.showFailure(R.string.alert_invalid_qrcode);
            restartPreviewDelayed();
            return;
        }

        Uri uri = Uri.parse(resultString);
        String type = uri.getQueryParameter("type");
        String extra = uri.getQueryParameter("extra");
        try {
            // Reached when both markers are present but blank, as in type=&extra=.
            if (StringUtils.isEmpty(type) && StringUtils.isEmpty(extra)) {
                ToastUtils.showFailure(R.string.alert_invalid_qrcode);
                restartPreviewDelayed();
                return;
            } else {
                Intent rIntent = activity.getIntent();
                // -1 means the caller sent no extra_type. The screen then accepts only type 10001
                // and passes extra to bindAccount. A missing or non-numeric type throws
                // NumberFormatException into the catch below.
                int extraType = rIntent.getIntExtra("extra_type", -1);
                if (extraType == -1) {
                    if (Integer.valueOf(type) != 10001) {
                        ToastUtils.showFailure(R.string.alert_invalid_qrcode);
                    } else {
                        // Each emitted item is cast to String and shown as a success toast. Errors
                        // go to the ErrorSubscriber built with the view.
                        addDisposable(model.bindAccount(extra)
                                .compose(RxTransformers.applySchedulers())
                                .compose(RxTransformers.extractMessage())
                                .subscribeWith(new ErrorSubscriber(view){

                                    public void showMessage(String message) {
                                        ToastUtils.showSuccess(message);
                                    }

                                    @Override
                                    public void onNext(Object message) {
                                        showMessage((String) message);
                                    }
                                }));
                    }
                }  else {
                    // With an extra_type, only 10003 is handled: the decoded extra is returned to
                    // the caller as extra_string with RESULT_OK.
                    switch (extraType) {
                        case 10003:
                            Intent dIntent = new Intent();
                            // extra, already URL-decoded by getQueryParameter, is Base64-decoded
                            // with default flags.
                            // Malformed input throws IllegalArgumentException and reaches the
                            // catch below.
                            dIntent.putExtra("extra_string", new String(Base64.decode(extra.getBytes(), 0)));
                            finishWithResult(Activity.RESULT_OK, dIntent);
                            activity.finish();
                            break;
                        default:
                            ToastUtils.showFailure(R.string.alert_invalid_qrcode);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showFailure(R.string.alert_invalid_qrcode);
        }

        // Runs on every path that gets here, including after a caught error and after the bind
        // request starts, so scanning resumes three seconds later.
        restartPreviewDelayed();
    }

    /**
     * Converts the result to its display text with carriage returns removed.
     */
    public String parseResultText(Result rawResult) {
        // For example, display text "a\r\nb" comes back as "a\nb".
        ParsedResult result = ResultParser.parseResult(rawResult);
        String msg = result.getDisplayResult();
        return msg.replace("\r", "");
    }

    public void restartPreviewDelayed() {
        // A null handler means there is no camera session, so nothing is queued. Otherwise the
        // CaptureHandler receives restart_preview after 3000 ms.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 3000L);
        }
    }

    /**
     * Opens the driver on the given surface and creates the CaptureHandler only if none exists. It
     * needs resume to have created cameraManager first. IO and runtime failures show the camera
     * error dialog instead of propagating, but a null holder throws.
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second open attempt is ignored rather than opening the driver again.
        if (cameraManager.isOpen()) {
            Logger.info(tag, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            showCameraError();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Logger.info(tag, "Unexpected error initializing camera");
            showCameraError();
        }
    }

    /**
     * The decode handler is stopped synchronously before the camera driver closes. The surface
     * callback is removed only when no surface exists, which is the case where resume added it.
     */
    public void pause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    /**
     * Formats, hints, framing and camera id are read only for the SCAN action. The character set
     * is read from any intent.
     */
    public void resume() {
        cameraManager = new CameraManager(activity);
        viewfinderView.setCameraManager(cameraManager);
        inactivityTimer.onResume();
        Intent intent = activity.getIntent();
        decodeFormats = null;
        characterSet = null;
        if (intent != null) {
            if ("com.google.zxing.client.android.SCAN".equals(intent.getAction())) {
                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
                decodeHints = DecodeHintManager.parseDecodeHints(intent);
                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    int width = intent.getIntExtra("SCAN_WIDTH", 0);
                    int height = intent.getIntExtra("SCAN_HEIGHT", 0);
                    // A framing size is applied only when both extras exist and both are positive,
                    // and a camera id only when it is non-negative.
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height);
                    }
                }
                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId);
                    }
                }
            }
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface already exists, so init the camera now.
            initCamera(surfaceHolder);
        } else {
            // Wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
    }

    public void destroy() {
        inactivityTimer.shutdown();
    }

    /**
     * Shows a camera error dialog. Both the OK button and cancelling go to a FinishListener built
     * on the activity.
     */
    public void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_title));
        builder.setMessage(activity.getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(activity));
        builder.setOnCancelListener(new FinishListener(activity));
        builder.show();
    }

    public void finishWithResult(int r, Intent intent) {
        activity.setResult(r, intent);
        activity.finish();
    }

}
