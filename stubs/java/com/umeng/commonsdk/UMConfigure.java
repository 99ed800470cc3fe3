package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure (an analytics service that can't be had here; the served 2.0.0
 * jar is not verifiable bytecode on the JVM that runs Robolectric). init only remembers that it
 * ran; nothing is sent anywhere.
 */
public class UMConfigure {

    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = context != null;
    }
}
