package com.valberio.shop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen sizes and dp conversion. The dp methods use the system density, so they need no context.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded to the nearest pixel: 10 dp at density 3 gives 30.
     */
    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of the default display's app window, which leaves out system bars at the side.
     */
    public static int getWindowWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return getScreenWidth(context);
        }
        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        return size.x;
    }
}
