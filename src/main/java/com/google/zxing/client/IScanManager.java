/*
 * Declares what scanning code needs from its host: a context, the camera manager, the viewfinder
 * view and a message handler.
 */
package com.google.zxing.client;

import android.content.Context;
import android.os.Handler;

import com.google.zxing.client.camera.CameraManager;
import com.google.zxing.client.view.ViewfinderView;

/**
 * 定义了扫描所必须的方法
 */

public interface IScanManager {

    Context getScanContext();

    CameraManager getCameraManager();

    ViewfinderView getViewfinderView();

    Handler getHandler();
}
