/*
 * Displays a full-width product image whose height follows the loaded bitmap's proportions. Each
 * bind reads the image address from the cell's "title" parameter, cancels any earlier Glide
 * request held in imageTarget, and starts a bitmap load. The load's callback stores the
 * width-to-height ratio, and onMeasure then turns that ratio into the view's height.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.utils.StringUtils;

public class SkuDetailImgView extends AppCompatImageView implements ITangramViewLifeCycle {
    /**
     * Width divided by height; the starting value of 1.0 makes the view square until a bitmap
     * arrives.
     */
    private float aspectRatio = 1.0f;
    /**
     * The pending or last image load, cleared when the view is bound again.
     */
    private SimpleTarget<Bitmap> imageTarget;

    public SkuDetailImgView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // FIT_XY stretches the bitmap to the view bounds, but since onMeasure gives the view the
        // bitmap's own proportions, the stretch does not distort it.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @CellRender
    @Override
    public void cellInited(BaseCell cell) {
        SkuDetailImgView.this.setOnClickListener(cell);
    }

    @CellRender
    @Override
    public void postBindView(BaseCell cell) {
        // The address comes from the cell parameter named "title", and this is the only cell data
        // the view reads.
        String imageUrl = cell.optStringParam("title");
        // A recycled view drops the earlier cell's load, so it can't land after this bind.
        Glide.with(SkuDetailImgView.this).clear(imageTarget);
        if (!StringUtils.isEmpty(imageUrl)) {
            imageTarget = Glide.with(SkuDetailImgView.this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                               @Override
                               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                   setBitmapAndRatio(resource, transition);
                               }

                               @Override
                               public void onLoadCleared(Drawable placeholder) {
                                   // Glide may reuse a cleared bitmap, so the view lets go of it.
                                   SkuDetailImgView.this.setImageDrawable(placeholder);
                               }

                               public void setBitmapAndRatio(Bitmap resource, Transition<? super Bitmap> transition) {
                                   float width = resource.getWidth();
                                   float height = resource.getHeight();
                                   // keep the image's aspect ratio so onMeasure can size the view
                                   aspectRatio = width / (float) height;
                                   // The new ratio only affects the size on the next measure pass,
                                   // which this call schedules.
                                   requestLayout();
                                   SkuDetailImgView.this.setImageBitmap(resource);
                               }
                           }
                    );
        } else {
            // With no address the image is removed, but aspectRatio keeps the value from the last
            // loaded bitmap, so the view keeps that height.
            setImageBitmap(null);
        }
    }

    @CellRender
    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The check keeps the division below away from a zero ratio.
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Example: an 800 by 400 bitmap gives a ratio of 2.0, so a measured width of 1080
            // yields a height of 540. The height the parent spec produced is replaced.
            int height = (int) (width / aspectRatio);
            setMeasuredDimension(width, height);
        }
    }

}
