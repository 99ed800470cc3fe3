/*
 * Finishes the given activity when a dialog button is clicked, when a dialog is cancelled, or when
 * it is run as a posted task. All three routes go through run(), so each has the same effect.
 */
package com.google.zxing.client.decoding;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 关闭对话框或超时后结束扫描页面
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        run();
    }

    @Override
    public void run() {
        activityToFinish.finish();
    }
}
