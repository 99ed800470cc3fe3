/*
 * Holds one Activity, given at construction, for ActivityFactory to hand out; a null is stored as
 * given.
 */
package com.valberio.shop.providers;

import android.app.Activity;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
