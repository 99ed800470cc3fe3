/*
 * Glide target that passes a loaded bitmap to a Tangram virtual-view image element or to a loader
 * listener, and reports failures to the listener. Each constructor sets only one of the two
 * fields, so each instance notifies only one receiver. The start of a load is only logged.
 */
package com.valberio.shop.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader;
import com.tmall.wireless.vaf.virtualview.view.image.ImageBase;
import com.valberio.shop.utils.Logger;

public class GlideImageTarget extends SimpleTarget<Bitmap> {

    private ImageLoader.Listener mListener;
    private ImageBase mImageBase;

    public GlideImageTarget(ImageLoader.Listener listener) {
        this.mListener = listener;
    }

    public GlideImageTarget(ImageBase imageBase) {
        this.mImageBase = imageBase;
    }

    private final String TAG = GlideImageTarget.class.getSimpleName();

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (null != mImageBase) {
            // mImageBase is set only by the ImageBase constructor. A failed load leaves that
            // element untouched, because onLoadFailed does not use it.
            mImageBase.setBitmap(bitmap, true);
        }
        if (null != mListener) {
            mListener.onImageLoadSuccess(bitmap);
        }

        Logger.debug(TAG, "onResourceReady " + bitmap);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (null != mListener) {
            mListener.onImageLoadFailed();
        }

        Logger.debug(TAG, "onLoadFailed ");
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {

        Logger.debug(TAG, "onLoadStarted ");
    }

}
