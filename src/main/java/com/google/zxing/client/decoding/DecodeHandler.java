/*
 * Runs on the decode thread's looper and turns each requested preview frame into either a result
 * or a failure notice for the scan manager's handler. A frame is cropped to the framing rect
 * through the camera manager, binarized, and passed to one MultiFormatReader that keeps its hints
 * for the life of the thread. After the quit message the running flag stays false, so any messages
 * still queued are ignored.
 */
package com.google.zxing.client.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.IScanManager;
import com.google.zxing.client.R;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 解码线程上的 Handler：R.id.decode 解一帧，R.id.quit 结束线程
 *
 * A decode message carries the frame's bytes in obj and its width and height in arg1 and arg2.
 * The outcome goes to the scan manager's handler: R.id.decode_succeeded with the Result in obj
 * and a thumbnail of the frame in its data, or R.id.decode_failed.
 */
final class DecodeHandler extends Handler {

    private final IScanManager scanManager;
    private final MultiFormatReader multiFormatReader;
    private boolean running = true;

    DecodeHandler(IScanManager scanManager, Map<DecodeHintType, Object> hints) {
        this.scanManager = scanManager;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            // Ends the Looper.loop() call in DecodeThread.run, which lets the decode thread
            // finish.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = scanManager.getCameraManager().buildLuminanceSource(data, width, height);
        Result rawResult = decode(multiFormatReader, source);
        Handler handler = scanManager.getHandler();
        // When there is no handler to report to, the result and its thumbnail are dropped without
        // notice.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundleThumbnail(source, bundle);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }

    /**
     * Reads one code from the luminance source, or returns null when none is found.
     */
    static Result decode(MultiFormatReader reader, LuminanceSource source) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset in finally clears the reader's per-image state whether or not a code was
            // found, so every frame starts fresh.
            reader.reset();
        }
    }

    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The thumbnail goes into the bundle as JPEG bytes at quality 50, not as a Bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray(DecodeThread.BARCODE_BITMAP, out.toByteArray());
        // This is the factor from crop pixels to thumbnail pixels. For example, a 400-pixel-wide
        // crop rendered as a 200-pixel thumbnail gives 0.5.
        bundle.putFloat(DecodeThread.BARCODE_SCALED_FACTOR, (float) width / source.getWidth());
    }
}
