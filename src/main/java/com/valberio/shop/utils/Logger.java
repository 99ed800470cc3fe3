/*
 * Wraps android.util.Log behind one static switch. Each level method writes only when enabled is
 * true and the message is neither null nor empty, and then returns Log's result. Otherwise it
 * returns 0 without writing.
 */
package com.valberio.shop.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 自定义的Log类
 */
public class Logger {
    /**
     * Holds the Java default of false unless assigned, and while false every method is a no-op.
     */
    private static boolean enabled;

    public static int debug(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(message)) return Log.d(tag, message);
        return 0;
    }

    public static int info(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(message)) return Log.i(tag, message);

        return 0;
    }

    public static int warn(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(message)) return Log.w(tag, message);

        return 0;
    }

    public static int error(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(message)) return Log.e(tag, message);

        return 0;
    }

    /**
     * The verbose level.
     */
    public static int log(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(message)) return Log.v(tag, message);
        return 0;
    }
}
