/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary, 2.x API), which no registry this build can reach
 * serves in a pre-AndroidX form. It keeps the builder-style calls the app makes and does the plain
 * window work on init(): the content is laid out under the status bar, the status bar gets the
 * chosen colour (darkened by the given alpha where the SDK has no light status bar), the light
 * status bar flag is set on API 23+, and fitsSystemWindows goes on the content's first child. Title
 * bars get the status bar height added to their top padding (and to a fixed height), once per view.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Views that already carry the status bar height, so a second call does not add it again. */
    private static final Map<View, Boolean> PADDED_VIEWS = new WeakHashMap<>();

    private Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private Boolean fits;
    private boolean statusBarFlag = true;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Adds the status bar height on top of each view, so it reaches under the status bar. */
    public static void setTitleBar(Activity activity, View... views) {
        int height = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null || PADDED_VIEWS.containsKey(view)) {
                continue;
            }
            PADDED_VIEWS.put(view, Boolean.TRUE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** statusAlpha darkens the status bar colour on SDKs that cannot show dark icons. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, @FloatRange(from = 0f, to = 1f) float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = isDarkFont ? statusAlpha : 0f;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        return titleBar(view, true);
    }

    /** statusBarFlag false leaves the status bar transparent, so the title bar shows through. */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        this.statusBarFlag = statusBarFlag;
        setTitleBar(activity, view);
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(activity.findViewById(viewId));
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        boolean lightBarSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int color = statusBarFlag ? statusBarColor : Color.TRANSPARENT;
        if (darkFont && !lightBarSupported) {
            color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
        }
        window.setStatusBarColor(color);

        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightBarSupported) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);

        if (fits != null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            View child = content == null ? null : content.getChildAt(0);
            if (child != null) {
                child.setFitsSystemWindows(fits);
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setClipToPadding(true);
                }
                ViewCompat.requestApplyInsets(child);
            }
        }
    }

    /** Drops the activity so the instance does not keep it alive. */
    public void destroy() {
        activity = null;
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
