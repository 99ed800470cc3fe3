package com.google.zxing.client.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 管理相机：打开、预览、按需取一帧，以及扫描框的位置
 *
 * The framing rect is in screen coordinates and exists once the camera is open. A preview frame
 * is cropped to the same region of the frame, or used whole while no framing rect exists.
 */
public final class CameraManager {

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 1200;

    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private Camera camera;
    private boolean initialized;
    private boolean previewing;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private int requestedCameraId = -1;
    private int requestedFramingRectWidth;
    private int requestedFramingRectHeight;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera (on first use) and shows its preview on the given surface.
     *
     * @throws IOException if the camera cannot be opened or the surface cannot be set
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = openCamera();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        if (!initialized) {
            initialized = true;
            configure(theCamera);
            if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
                setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
                requestedFramingRectWidth = 0;
                requestedFramingRectHeight = 0;
            }
        }
        theCamera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            initialized = false;
            // The next open may find another screen size or camera, so the rect is worked out
            // again.
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame. It arrives at the handler as message {@code what} with the
     * frame's bytes in obj and its width and height in arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Centres a framing rect of the given size (in screen pixels, clipped to the screen). Before
     * the camera is open the size is kept and applied when it opens.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        if (initialized) {
            width = Math.min(width, screenResolution.x);
            height = Math.min(height, screenResolution.y);
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        } else {
            requestedFramingRectWidth = width;
            requestedFramingRectHeight = height;
        }
    }

    /**
     * Picks the camera to open. Ignored once a camera is open.
     */
    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    /**
     * The scan area on screen: a centred square of 5/8 of the screen's shorter side, or null
     * before the camera is open.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            int shorter = Math.min(screenResolution.x, screenResolution.y);
            int size = Math.min(Math.max(shorter * 5 / 8, MIN_FRAME_SIZE), Math.min(shorter, MAX_FRAME_SIZE));
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing rect in the coordinates of a camera preview frame, or null before the camera is
     * open.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (cameraResolution == null) {
            return null;
        }
        return framingRectIn(cameraResolution.x, cameraResolution.y);
    }

    /**
     * The preview frame size in force (in the sensor's orientation), or null before the camera is
     * open.
     */
    public synchronized Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * Wraps a preview frame (NV21 or any planar format whose first width * height bytes are the
     * luminance) for decoding, cropped to the framing rect when there is one.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = framingRectIn(width, height);
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    // Maps the screen framing rect into a frame of the given size. The frame comes in the
    // sensor's orientation; when that is turned against the screen's (a landscape sensor shown
    // turned a quarter clockwise on a portrait screen), screen y runs along frame x and screen x
    // against frame y.
    private synchronized Rect framingRectIn(int frameWidth, int frameHeight) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return null;
        }
        Point screen = screenResolution;
        Rect rect;
        if ((screen.x < screen.y) != (frameWidth < frameHeight)) {
            rect = new Rect(frame.top * frameWidth / screen.y,
                    (screen.x - frame.right) * frameHeight / screen.x,
                    frame.bottom * frameWidth / screen.y,
                    (screen.x - frame.left) * frameHeight / screen.x);
        } else {
            rect = new Rect(frame.left * frameWidth / screen.x,
                    frame.top * frameHeight / screen.y,
                    frame.right * frameWidth / screen.x,
                    frame.bottom * frameHeight / screen.y);
        }
        return rect.intersect(0, 0, frameWidth, frameHeight) ? rect : null;
    }

    // Opens the requested camera, else the first back-facing one, else the default.
    private Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        int id = requestedCameraId;
        if (id < 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                    break;
                }
            }
        }
        if (id >= 0 && id < count) {
            requestedCameraId = id;
            return Camera.open(id);
        }
        return Camera.open();
    }

    private void configure(Camera theCamera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenResolution = new Point();
        display.getSize(screenResolution);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = bestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        theCamera.setParameters(parameters);
        theCamera.setDisplayOrientation(displayOrientation(display.getRotation()));

        // The driver may not take the size asked for, so the one in force is read back.
        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    // The supported size closest to the screen's shape (both taken landscape), the largest such.
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y)
                / Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height)
                    / Math.min(size.width, size.height) - screenRatio);
            boolean closer = diff < bestDiff - 0.01f;
            boolean asClose = Math.abs(diff - bestDiff) <= 0.01f;
            if (best == null || closer || (asClose && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    // How far the preview must be turned clockwise to stand upright on this display.
    private int displayOrientation(int rotation) {
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // Without camera info (no camera listed), the usual back camera mounted at 90 degrees.
        int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        int orientation = 90;
        if (requestedCameraId >= 0 && requestedCameraId < Camera.getNumberOfCameras()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(requestedCameraId, info);
            facing = info.facing;
            orientation = info.orientation;
        }
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (orientation + degrees) % 360) % 360;
        }
        return (orientation - degrees + 360) % 360;
    }

    /**
     * Hands the next preview frame to the handler set by requestPreviewFrame, once.
     */
    private final class PreviewCallback implements Camera.PreviewCallback {

        private Handler previewHandler;
        private int previewMessage;

        void setHandler(Handler handler, int what) {
            previewHandler = handler;
            previewMessage = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            Point resolution = cameraResolution;
            if (handler != null && resolution != null) {
                handler.obtainMessage(previewMessage, resolution.x, resolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    }
}
