/*
 * Displays one image stretched to fill the view and, when the cell's style gives an aspect ratio,
 * sets its height from its measured width. postBindView copies the ratio and loads the image,
 * onMeasure applies the ratio, and postUnBindView resets it to zero so a reused view falls back to
 * the default measurement.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.StringUtils;

/**
 * component view for the single image card
 */
public class HomeSingleImgView extends AppCompatImageView implements ITangramViewLifeCycle {


    /**
     * Zero means no ratio. It is only set from a non-NaN style value and is cleared on unbind.
     */
    private float aspectRatio = 0.0f;


    public HomeSingleImgView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public HomeSingleImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public HomeSingleImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
    }


    //组件初始化好后的回调
    @Override
    @CellRender
    public void cellInited(BaseCell cell) {
        cell.setOnClickListener(this, 999);
    }

    //组件绑定数据后的回调
    @Override
    @CellRender
    public void postBindView(BaseCell cell) {

        if (cell.style != null && !Float.isNaN(cell.style.aspectRatio)) {
            aspectRatio = cell.style.aspectRatio;
        }
        String imgUrl = cell.optStringParam("image");
        if (!StringUtils.isEmpty(imgUrl)) {
            cell.doLoadImageUrl(this, imgUrl);
        } else {
            // With no URL, the old drawable is removed and a white background shows instead, so a
            // reused view does not show the previous card's image.
            setImageDrawable(null);
            setBackgroundResource(android.R.color.white);
        }

    }

    //组件滑出屏幕时的回调
    @Override
    @CellRender
    public void postUnBindView(BaseCell cell) {
        aspectRatio = 0.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio != 0) {
            int width = getMeasuredWidth();
            Logger.debug("onMeasure",
                    "onMeasure:" + width);
            // Height is the width divided by the ratio and truncated. For example, a width of 1000
            // and a ratio of 3 give 333.
            int height = (int) (width / aspectRatio);
            setMeasuredDimension(width, height);
        }
    }


}
