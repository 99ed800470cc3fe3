/*
 * Glide's app-wide configuration module: when Glide builds its instance, applyOptions sets the
 * builder's log level to the value 5.
 */
package com.valberio.shop.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class ExAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setLogLevel(5);
    }
}
