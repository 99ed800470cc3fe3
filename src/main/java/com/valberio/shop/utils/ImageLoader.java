/*
 * Static helpers that load images into ImageViews with Glide and turn picked or captured images
 * into paths and Uris. Every load first clears any request still bound to the view and blanks it.
 * It then starts a bitmap load tied to the activity, fragment or context passed in. A reused view
 * therefore never shows its previous image while the new one arrives.
 */
package com.valberio.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberio.shop.app.AppPaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ImageLoader {

    private static final String TAG = "d";

    /**
     * The old request is cleared through the view's own Glide handle. The new one is bound to the
     * activity, so it stops when that activity is destroyed.
     */
    public static synchronized void loadResource(Activity activity, final ImageView imageView, int resource) {
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
        Glide.with(activity).load(Integer.valueOf(resource)).into(imageView);
    }

    /**
     * Same as the activity variant, but the load is bound to the view's context.
     */
    public static synchronized void loadResource(ImageView view, int resource) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
        Glide.with(view.getContext()).load(Integer.valueOf(resource)).into(view);
    }

    /**
     * DiskCacheStrategy.DATA keeps the downloaded bytes, not the decoded bitmap. A later load of
     * the same URL can then decode from disk without fetching again. The anonymous target
     * overrides onResourceReady to call setImageBitmap directly, so no transition runs.
     */
    public static synchronized void loadUrl(ImageView view, String url) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);

        final ImageView imageView = view;
        Glide.with(view.getContext()).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    public static synchronized void loadUrl(Activity activity, ImageView view, String url) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);

        final ImageView imageView = view;
        Glide.with(activity).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    public static synchronized void loadUrl(Fragment fragment, ImageView view, String url) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);

        final ImageView imageView = view;
        Glide.with(fragment).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Appends a resize query before loading: for width 300 the request goes to url +
     * "?x-oss-process=image/resize,w_300,limit_0". The query differs by width, so each width is
     * cached under its own URL.
     */
    public static void loadResizedUrl(Activity activity, ImageView view, String url, int width) {
        final String fullUrl = url + "?x-oss-process=image/resize,w_" + width + ",limit_0";
        Glide.with(view).clear(view);
        view.setImageDrawable(null);

        final ImageView imageView = view;
        Glide.with(activity).asBitmap().load(fullUrl).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Fragment-bound twin of the activity variant, with the same resized URL.
     */
    public static void loadResizedUrl(Fragment fragment, ImageView view, String url, int width) {
        final String fullUrl = url + "?x-oss-process=image/resize,w_" + width + ",limit_0";
        Glide.with(view).clear(view);
        view.setImageDrawable(null);

        final ImageView imageView = view;
        Glide.with(fragment).asBitmap().load(fullUrl).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Returns a file path for the image behind uri. It returns the empty string when no row is
     * found or any step throws; the exception is only logged. A uri whose string starts with
     * "file" returns its path at once, with no query.
     */
    public static String getImagePath(Uri uri, Context context) {
        String imageUrl = "";
        if (uri.toString().startsWith("file")) {
            return uri.getPath();
        }

        Cursor cursor = null;
        try {
            // Document uris carry ids such as "image:42". The part after the colon, here "42", is
            // matched against the _ID column of external images to read the DATA path. An id with
            // no colon throws, and the result is the empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (DocumentsContract.isDocumentUri(context, uri))) {

                String mId = DocumentsContract.getDocumentId(uri);
                mId = mId.split(":")[1];

                String[] projection = {MediaStore.Images.Media.DATA};
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {mId};

                cursor = context.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

                int columnIndex = cursor.getColumnIndex(projection[0]);
                if (cursor.moveToFirst()) {
                    imageUrl = cursor.getString(columnIndex);
                }
            } else {
                // Other content uris are queried directly for the DATA column.
                // getColumnIndexOrThrow throws when the provider has no such column, and the catch
                // turns that into the empty result.
                String[] projection = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(uri, projection, null, null, null);

                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    imageUrl = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        } finally {
            // Runs on every path: it logs the result and hands the cursor, possibly still null, to
            // IoUtils.closeQuietly.
            Logger.info(TAG, "imageUrl:" + imageUrl);
            IoUtils.closeQuietly(cursor);
        }
        return imageUrl;
    }


    /**
     * Builds a file Uri in the AppPaths.imgDir folder under external storage. The name is the
     * current time to the second, plus "_temp.jpg" or "_crop.jpg" depending on isTemp. Returns
     * null when external storage is not mounted. Two calls in the same second with the same flag
     * give the same Uri.
     */
    public static Uri createImageUri(boolean isTemp) {
        String storageState = Environment.getExternalStorageState();

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            String name;
            // "HH" is the 24-hour field, so 14:05:09 is written as 14-05-09. Locale.CHINA fixes
            // the digits used.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
            if (isTemp) {
                name = "/" + sdf.format(Calendar.getInstance().getTime()) + "_temp.jpg";
            } else {
                name = "/" + sdf.format(Calendar.getInstance().getTime()) + "_crop.jpg";
            }
            File file = new File(Environment.getExternalStorageDirectory().getPath() + AppPaths.imgDir);
            if (!file.exists()) {
                // A failed mkdirs is only logged; the Uri is still returned.
                if (!file.mkdirs()) {
                    Logger.error(TAG, "创建文件夹失败：" + file.getPath());
                }
            }
            Uri outputUri = Uri.fromFile(new File(file.getPath() + name));
            Logger.debug(TAG, "outputUri:" + outputUri);
            return outputUri;
        } else {
            Logger.error(TAG, "SD card is not avaiable/writeable right now.");
            return null;
        }
    }
}
