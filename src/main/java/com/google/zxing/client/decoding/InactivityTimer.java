/*
 * Keeps a single delayed finish task on the main looper. Every restart removes any pending task
 * before posting a new one, so at most one is queued. onPause and shutdown only remove the task;
 * it starts again only through onActivity or onResume.
 */
package com.google.zxing.client.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 长时间无扫描结果时结束页面，以免相机一直开着耗电
 *
 * Finishes the activity five minutes after the last onActivity, counting only while resumed.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        finisher = new FinishListener(activity);
        onActivity();
    }

    /**
     * Starts the countdown again.
     */
    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finisher);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
