/*
 * Drives a barcode scan loop on the handler's thread, moving among three states: waiting for a
 * frame, just decoded, and finished. The constructor starts a decode thread and the camera
 * preview, then asks for the first frame. The decode thread replies with success or failure
 * messages. A failure asks for another frame at once; a success hands the result and the captured
 * image to the presenter. A restart message requests a new frame only after a success.
 * quitSynchronously must be called to stop the preview and the decode thread and to drop pending
 * results.
 */
package com.valberio.shop.module.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.camera.CameraManager;
import com.google.zxing.client.decoding.DecodeThread;
import com.google.zxing.client.view.ViewfinderResultPointCallback;
import com.valberio.shop.R;
import com.valberio.shop.module.scan.presenter.ScanPresenter;

import java.util.Collection;
import java.util.Map;

public final class CaptureHandler extends Handler {

	private static final String TAG = "a";

	private final ScanPresenter captureCallback;
	private final DecodeThread decodeThread;
	/**
	 * PREVIEW means a frame request is outstanding, SUCCESS means the last decode succeeded, and
	 * DONE means shutdown has begun.
	 */
	private State state;
	private final CameraManager cameraManager;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	public CaptureHandler(ScanPresenter captureCallback, Collection<BarcodeFormat> decodeFormats,
			Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.captureCallback = captureCallback;
		decodeThread = new DecodeThread(captureCallback, decodeFormats, baseHints, characterSet,
				new ViewfinderResultPointCallback(captureCallback.getViewfinderView()));
		decodeThread.start();
		// Starting in SUCCESS is what lets the restartPreviewAndDecode call below request the
		// first frame, since it acts only in that state.
		state = State.SUCCESS;

		// Start ourselves capturing previews and decoding.
		this.cameraManager = cameraManager;
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == R.id.decode_succeeded) {
			state = State.SUCCESS;
			Bundle bundle = message.getData();
			Bitmap barcode = null;
			float scaleFactor = 1.0f;
			if (bundle != null) {
				byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
				if (compressedBitmap != null) {
					// The bundle carries the captured image in compressed form; BitmapFactory
					// yields an immutable bitmap, which is why a copy is taken below.
					barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
					// Mutable copy:
					barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
				}
				// If the bundle lacks this key, getFloat returns 0; with no bundle at all, the
				// factor stays 1.
				scaleFactor = bundle.getFloat("barcode_scaled_factor");
			}
			captureCallback.onDecoded((Result) message.obj, barcode, scaleFactor);
		} else if (message.what == R.id.decode_failed) {// We're decoding as fast as possible, so when one decode fails, start another.
			state = State.PREVIEW;
			// The frame is delivered to the decode thread's handler tagged as decode, so the
			// decoding runs on that thread rather than here.
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		} else if (message.what == R.id.return_scan_result) {
			captureCallback.finishWithResult(Activity.RESULT_OK, (Intent) message.obj);
		}
	}

	public void quitSynchronously() {
		state = State.DONE;
		cameraManager.stopPreview();
		// The decode thread receives quit through its own handler, and the join below gives it a
		// bounded time to finish; an interrupt only cuts the wait short.
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			// Wait at most half a second
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}

		// Be absolutely sure we don't send any queued up messages
		removeMessages(R.id.decode_succeeded);
		// Results the decode thread posted before stopping are dropped, so neither onDecoded nor a
		// new frame request runs after shutdown.
		removeMessages(R.id.decode_failed);
	}

	private void restartPreviewAndDecode() {
		// The guard makes a restart do nothing while a frame request is pending or after
		// quitSynchronously, which keeps the camera from getting a second request.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			captureCallback.drawViewfinder();
		}
	}

}
