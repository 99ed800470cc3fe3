package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent (an analytics service that can't be had here; the
 * served 8.0.0 jar is not verifiable bytecode on the JVM that runs Robolectric). It records page
 * resumes and pauses in memory and sends nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static EScenarioType scenarioType;
    private static int resumedPages;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onResume(Context context) {
        resumedPages++;
    }

    public static void onPause(Context context) {
        resumedPages = Math.max(0, resumedPages - 1);
    }
}
