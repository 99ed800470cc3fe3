/*
 * Wraps one fragment so its host Activity is looked up only when provideActivity is called; the
 * result is null while the fragment is detached.
 */
package com.valberio.shop.providers;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
