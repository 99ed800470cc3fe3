/*
 * Forwards each call unchanged to ImageLoader. The plain, Activity and Fragment forms go to the
 * matching loadUrl, and getPathFromUri goes to getImagePath with its arguments in ImageLoader's
 * order.
 */
package com.valberio.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * The image-loading names some views use. Each one loads through ImageLoader, so the behaviour is
 * ImageLoader's.
 */
public class ImageLoader2 {

    public static void load(ImageView view, String url) {
        ImageLoader.loadUrl(view, url);
    }

    /**
     * The same call as load; both pass straight to the loadUrl form without a host.
     */
    public static void loadImage(ImageView view, String url) {
        ImageLoader.loadUrl(view, url);
    }

    public static void loadImage(Activity activity, ImageView view, String url) {
        ImageLoader.loadUrl(activity, view, url);
    }

    public static void loadImage(Fragment fragment, ImageView view, String url) {
        ImageLoader.loadUrl(fragment, view, url);
    }

    /**
     * The same call as loadImage with an activity.
     */
    public static void displayImage(Activity activity, ImageView view, String url) {
        ImageLoader.loadUrl(activity, view, url);
    }

    /**
     * Takes the Uri first and then the context, the reverse of ImageLoader.getImagePath.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        return ImageLoader.getImagePath(uri, context);
    }
}
