/*
 * Places and moves a SlidingPanel's optional top and bottom views, each by its own int mode.
 * layoutChildren sets each view's resting frame from its mode; translateTop and translateBottom
 * then shift it with setTranslationY during a drag, using topOffset and bottomOffset as
 * thresholds. A mode change moves a frame only at the next layout.
 */
package com.landaria.panel;

import android.view.View;
import android.view.ViewGroup;

/**
 * 处理子view的位置、大小
 */

public final class SlidePanelHelper {

    private SlidingPanel panel;

    /**
     * Modes run from 0 to 7 and choose both placement and drag response; any other value matches
     * no case in either method and is ignored.
     */
    int topMode = 0;
    int bottomMode = 0;

    SlidePanelHelper(SlidingPanel p) {
        panel = p;
    }

    // 按顶部模式平移顶部view，distance 为向下拉动的距离
    void translateTop(int distance) {
        // A negative distance is an upward pull, which only the bottom view answers, so the top
        // view keeps its translation.
        if (panel.topView == null || distance < 0) return;

        switch (topMode) {
            case 0:
                panel.topView.setTranslationY(distance);
                break;
            case 1:
                panel.topView.setTranslationY(distance > panel.topOffset ? panel.topOffset : distance);
                break;
            case 2:
                // Full speed up to topOffset, half speed beyond: with topOffset 100, a pull of 160
                // gives 100 + 60 / 2 = 130.
                panel.topView.setTranslationY(distance > panel.topOffset ? panel.topOffset + (distance - panel.topOffset) / 2 : distance);
                break;
            // Mode 3 has no case here, so its top view is never translated; mode 4 waits until the
            // pull passes topOffset, then moves by the excess: 160 gives 60.
            case 4:
                panel.topView.setTranslationY(distance > panel.topOffset ? distance - panel.topOffset : 0);
                break;
            case 5:
                panel.topView.setTranslationY(distance > panel.topOffset ? (distance - panel.topOffset) / 2 : 0);
                break;
            case 6:
                // Integer halving of the whole pull: 161 moves the view 80.
                panel.topView.setTranslationY(distance / 2);
                break;
            case 7:
                // Half speed until topOffset, then full speed; both branches give 50 at a pull of
                // 100, and 160 gives 110.
                panel.topView.setTranslationY(distance > panel.topOffset ? distance - panel.topOffset / 2 : distance / 2);
                break;
        }
    }

    // 按底部模式平移底部view，distance 为向上拉动的距离（负值）
    void translateBottom(int distance) {
        if (panel.bottomView == null || distance > 0) return;

        switch (bottomMode) {
            case 0:
                panel.bottomView.setTranslationY(distance);
                break;
            case 1:
                panel.bottomView.setTranslationY(distance < -panel.bottomOffset ? -panel.bottomOffset : distance);
                break;
            case 2:
                // Mirrors top mode 2: with bottomOffset 100, a pull of -160 gives -100 + (-60) / 2
                // = -130.
                panel.bottomView.setTranslationY(distance > -panel.bottomOffset ? distance : -panel.bottomOffset + (panel.bottomOffset + distance) / 2);
                break;
            case 4:
                // Stays at 0 until the pull passes -bottomOffset, then follows the excess: -160
                // gives -60, and mode 5 halves that to -30.
                panel.bottomView.setTranslationY(distance > -panel.bottomOffset ? 0 : distance + panel.bottomOffset);
                break;
            case 5:
                panel.bottomView.setTranslationY(distance > -panel.bottomOffset ? 0 : (distance + panel.bottomOffset) / 2);
                break;
            case 6:
                panel.bottomView.setTranslationY(distance / 2);
                break;
            case 7:
                // Half speed until -bottomOffset, then full speed: -160 gives -110.
                panel.bottomView.setTranslationY(distance > -panel.bottomOffset ? distance / 2 : distance + panel.bottomOffset / 2);
                break;
        }
    }

    /**
     * Modes 0-2 put the view just outside its padded edge, 3-5 inside it, and 6-7 centred on it;
     * both views must carry MarginLayoutParams or the casts throw.
     */
    void layoutChildren(int left, int top, int right, int bottom) {
        if (panel.topView != null) {
            int childLeft = panel.getPaddingLeft();
            int childTop = panel.getPaddingTop();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) panel.topView.getLayoutParams();
            switch (topMode) {
                case 0:
                case 1:
                case 2:
                    // The view's bottom lands on the padded top, so it rests above the content
                    // until translation pulls it down.
                    panel.topView.layout(lp.leftMargin + childLeft,
                            lp.topMargin + top + childTop - panel.topView.getMeasuredHeight(),
                            childLeft + lp.leftMargin + panel.topView.getMeasuredWidth(),
                            top + lp.topMargin + childTop);
                    break;
                case 3:
                case 4:
                case 5:
                    panel.topView.layout(lp.leftMargin + childLeft,
                            lp.topMargin + top + childTop,
                            childLeft + lp.leftMargin + panel.topView.getMeasuredWidth(),
                            top + lp.topMargin + childTop + panel.topView.getMeasuredHeight());
                    break;
                case 6:
                case 7:
                    panel.topView.layout(lp.leftMargin + childLeft,
                            top + childTop - panel.topView.getMeasuredHeight() / 2,
                            childLeft + lp.leftMargin + panel.topView.getMeasuredWidth(),
                            top + childTop + panel.topView.getMeasuredHeight() / 2);
                    break;
            }
        }
        if (panel.bottomView != null) {
            int childLeft = panel.getPaddingLeft();
            int childBottom = panel.getPaddingBottom();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) panel.bottomView.getLayoutParams();
            switch (bottomMode) {
                case 0:
                case 1:
                case 2:
                    // The view's top lands at the padded bottom less the top margin, so it rests
                    // below the content.
                    panel.bottomView.layout(lp.leftMargin + childLeft,
                            bottom - lp.topMargin - childBottom,
                            lp.leftMargin + childLeft + panel.bottomView.getMeasuredWidth(),
                            bottom - lp.topMargin - childBottom + panel.bottomView.getMeasuredHeight());
                    break;
                case 3:
                case 4:
                case 5:
                    panel.bottomView.layout(lp.leftMargin + childLeft,
                            bottom - lp.bottomMargin - childBottom - panel.bottomView.getMeasuredHeight(),
                            lp.leftMargin + childLeft + panel.bottomView.getMeasuredWidth(),
                            bottom - lp.bottomMargin - childBottom);
                    break;
                case 6:
                case 7:
                    panel.bottomView.layout(lp.leftMargin + childLeft,
                            bottom - childBottom - panel.bottomView.getMeasuredHeight() / 2,
                            lp.leftMargin + childLeft + panel.bottomView.getMeasuredWidth(),
                            bottom - childBottom + panel.bottomView.getMeasuredHeight() / 2);
                    break;
            }
        }
    }
}
