/*
 * Owns a background thread with its own looper, where DecodeHandler decodes frames, and builds the
 * hint map that the handler's reader uses. The constructor starts from the base hints, then sets
 * the formats, the character set and the result point callback, which replace any base hints of
 * the same types. Callers start() the thread and then call getHandler(), which blocks on a latch
 * until run() has created the handler.
 */
package com.google.zxing.client.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.client.IScanManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上逐帧解码
 */
public final class DecodeThread extends Thread {

    // Keys of the bundle sent with R.id.decode_succeeded.
    public static final String BARCODE_BITMAP = "barcode_bitmap";
    public static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final IScanManager scanManager;
    private final Map<DecodeHintType, Object> hints;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    /**
     * With no formats given it reads 1D, QR and Data Matrix codes. A null character set leaves
     * the reader's own guess.
     */
    public DecodeThread(IScanManager scanManager, Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints, String characterSet,
                        ResultPointCallback resultPointCallback) {
        this.scanManager = scanManager;
        // The hints are copied into a fresh EnumMap, so the caller's baseHints map is only read.
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // The default set is the eleven 1D formats plus QR Code and Data Matrix; Aztec and
            // PDF417 are left out.
            decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    /**
     * Waits until the thread's looper runs, so the handler is never null after start().
     */
    public Handler getHandler() {
        boolean interrupted = false;
        // An interrupt does not end the wait, so the handler returned is never null. The interrupt
        // flag is set again once the wait is over. If called before start(), this blocks until the
        // thread runs.
        while (true) {
            try {
                handlerInitLatch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(scanManager, hints);
        // Counting down only after the handler is assigned makes the latch publish that handler to
        // any thread waiting in getHandler.
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
