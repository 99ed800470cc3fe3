/*
 * Glide transformation that redraws each bitmap at its own size with only the bottom-left corner
 * rounded. transform passes the bitmap to roundLeftCorners, which uses the radius fixed in pixels
 * when the instance was built.
 */
package com.valberio.shop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundLeftTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, held per instance.
     */
    private float radius = 0f;

    public GlideRoundLeftTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundLeftTransform(Context context, int dp) {
        // Pixels are system density times dp, e.g. a density of 3.0 with the default 4 dp gives a
        // radius of 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundLeftCorners(pool, toTransform);
    }

    private Bitmap roundLeftCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The pool returns null when it holds no reusable bitmap of this size, so a new one is
        // created.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The source is painted through a clamped shader onto a canvas of the same size. A rounded
        // strip covers the bottom 2 × radius rows, and a rect down to height − radius hides the
        // strip's top corners. A right-hand column radius wide hides its bottom-right corner, so
        // only the bottom-left corner stays curved.
        RectF rectF = new RectF(0f, source.getHeight() - 2 * radius, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        canvas.drawRect(new RectF(0f, 0f, source.getWidth(), source.getHeight() - radius),
                paint);
        canvas.drawRect(new RectF(source.getWidth() - radius, 0f, source.getWidth(),
                        source.getHeight()),
                paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
