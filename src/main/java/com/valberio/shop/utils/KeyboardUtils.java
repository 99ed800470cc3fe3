package com.valberio.shop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing.
 */
public class KeyboardUtils {

    public interface OnKeyboardChangeListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    /**
     * The keyboard counts as shown while it covers more than a quarter of the window content's
     * height, so ordinary layout changes are not reported. The listener hears only changes, and
     * stays registered for the life of the window. A null activity registers nothing.
     */
    public static void setOnKeyboardChangeListener(Activity activity, final OnKeyboardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(visible);
                int total = content.getRootView().getHeight();
                int keyboardHeight = total - visible.bottom;
                boolean nowShown = keyboardHeight > total / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShown(keyboardHeight);
                    } else {
                        listener.onKeyboardHidden(keyboardHeight);
                    }
                }
            }
        });
    }
}
