/*
 * Paints the scanning overlay: a mask around the camera manager's framing rect, a border, a
 * blinking laser line, and the decoder's candidate points mapped from preview coordinates to the
 * screen. Points arrive from the decode thread into a list guarded by the view's monitor. Each
 * draw swaps that list out, drawing it bright and the previous batch at half size and half
 * opacity. Nothing is drawn until a camera manager is set and both rects exist; after that, each
 * draw schedules the next one 80 ms later.
 */
package com.google.zxing.client.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.R;
import com.google.zxing.client.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框：遮罩、边框、扫描线和候选点
 *
 * Drawn over the camera preview. Outside the framing rect is masked; inside, a laser line pulses
 * across the middle and the points the decoder found in the last frames are shown.
 */
public final class ViewfinderView extends View {

    /**
     * One blink cycle takes eight steps, so at 80 ms per draw the laser fades up and back down
     * every 640 ms.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;
    private static final int BORDER_WIDTH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int borderColor;
    private final int laserColor;
    private final int resultPointColor;
    private CameraManager cameraManager;
    private int scannerAlpha;
    /**
     * addPossibleResultPoint fills this list. drawResultPoints replaces a non-empty list with a
     * new one instead of clearing it, so the batch being drawn is kept apart from new additions.
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
    /**
     * Holds the points from the previous draw, which are drawn faded. It becomes null once a draw
     * finds no new points.
     */
    private List<ResultPoint> lastPossibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        borderColor = resources.getColor(R.color.viewfinder_border);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        resultPointColor = resources.getColor(R.color.possible_result_points);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        // Both rects are null before the camera is open, so the overlay stays blank until then.
        Rect frame = cameraManager.getFramingRect();
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        if (frame == null || previewFrame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setColor(maskColor);
        // Four bands cover the area outside the frame: full-width bands above and below, and two
        // side bands between frame.top and frame.bottom, so no mask pixel is painted twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(borderColor);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + BORDER_WIDTH, paint);
        canvas.drawRect(frame.left, frame.bottom - BORDER_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + BORDER_WIDTH, frame.bottom, paint);
        canvas.drawRect(frame.right - BORDER_WIDTH, frame.top, frame.right, frame.bottom, paint);

        paint.setColor(laserColor);
        paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        int middle = frame.height() / 2 + frame.top;
        // The laser is three pixels tall, from middle - 1 to middle + 2, and inset from the side
        // borders.
        canvas.drawRect(frame.left + BORDER_WIDTH, middle - 1, frame.right - BORDER_WIDTH, middle + 2, paint);

        drawResultPoints(canvas, frame, previewFrame);

        // Only the framing rect is redrawn for the laser, not the whole mask.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left - POINT_SIZE, frame.top - POINT_SIZE,
                frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
    }

    // The points are in the cropped preview's coordinates. When the preview runs across the
    // screen (landscape frames on a portrait screen, shown turned a quarter clockwise), preview x
    // runs down the screen and preview y runs right to left.
    private void drawResultPoints(Canvas canvas, Rect frame, Rect previewFrame) {
        Point preview = cameraManager.getCameraResolution();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The preview counts as turned when the screen and the preview frames differ in which side
        // is longer, for example a 1080x1920 screen with 1920x1080 frames. A null resolution
        // counts as not turned.
        boolean turned = preview != null
                && (metrics.widthPixels < metrics.heightPixels) != (preview.x < preview.y);
        List<ResultPoint> currentPossible;
        List<ResultPoint> currentLast;
        // The swap happens under the same monitor as addPossibleResultPoint, so no point is lost
        // between reading the list and replacing it.
        synchronized (this) {
            currentPossible = possibleResultPoints;
            currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                // Once new points stop arriving, the old batch is still drawn faded this time and
                // then dropped.
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
            }
        }
        paint.setColor(resultPointColor);
        paint.setAlpha(CURRENT_POINT_OPACITY);
        drawPoints(canvas, currentPossible, frame, previewFrame, turned, POINT_SIZE);
        if (currentLast != null) {
            paint.setAlpha(CURRENT_POINT_OPACITY / 2);
            drawPoints(canvas, currentLast, frame, previewFrame, turned, POINT_SIZE / 2f);
        }
    }

    private void drawPoints(Canvas canvas, List<ResultPoint> points, Rect frame, Rect previewFrame,
                            boolean turned, float radius) {
        for (ResultPoint point : points) {
            float x;
            float y;
            if (turned) {
                // For example, with a 300x300 frame and a 600x600 cropped preview, the point (100,
                // 200) lands 100 pixels left of frame.right and 50 pixels below frame.top.
                x = frame.right - point.getY() * frame.width() / previewFrame.height();
                y = frame.top + point.getX() * frame.height() / previewFrame.width();
            } else {
                // When the orientations match, the point is scaled in proportion from the crop to
                // the frame on each axis.
                x = frame.left + point.getX() * frame.width() / previewFrame.width();
                y = frame.top + point.getY() * frame.height() / previewFrame.height();
            }
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Called from the decode thread. Keeps at most the latest MAX_RESULT_POINTS points.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            int size = possibleResultPoints.size();
            if (size > MAX_RESULT_POINTS) {
                // Once over the limit, the oldest points are dropped so the latest ten remain. At
                // 21 points, subList(0, 11) is cleared.
                possibleResultPoints.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }
}
