/*
 * Tangram image cell whose height can follow the cell style's aspect ratio. On bind, it copies a
 * non-NaN `style.aspectRatio` into `aspectRatio` and loads the "image" URL, or shows a plain white
 * background. On unbind, it resets the ratio to 0. `onMeasure` then sizes the view from whatever
 * ratio is current, and clicks reach the cell under event type 1211.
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

public class HomeCategoryImgView extends AppCompatImageView implements ITangramViewLifeCycle {

  /**
   * A value of 0 means no ratio, so `onMeasure` keeps the size the superclass measured.
   */
  private float aspectRatio = 0f;

  public HomeCategoryImgView(Context context) {
    super(context);
    setScaleType(ScaleType.FIT_XY);
  }

  public HomeCategoryImgView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_XY);
  }

  public HomeCategoryImgView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.FIT_XY);
  }

  @CellRender
  @Override
  public void cellInited(BaseCell baseCell) {
    baseCell.setOnClickListener(this, 1211);
  }


  @CellRender
  @Override
  public void postBindView(BaseCell baseCell) {
    if (baseCell.style != null) {
      // A NaN ratio leaves the current value unchanged, which after an unbind is 0.
      if (!Float.isNaN(baseCell.style.aspectRatio)) {
        aspectRatio = baseCell.style.aspectRatio;
      }
    }

    String url = baseCell.optStringParam("image");
    if (!StringUtils.isEmpty(url)) {
      baseCell.doLoadImageUrl(this, url);
    } else {
      setImageDrawable(null);
      setBackgroundResource(android.R.color.white);
    }
  }

  @CellRender
  @Override
  public void postUnBindView(BaseCell baseCell) {
    // Cleared so a recycled view bound to a cell without a ratio does not keep the previous cell's
    // height.
    aspectRatio = 0f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (aspectRatio != 0) {
      int widht = getMeasuredWidth();
      Logger.log("onMeasure", "onMeasure:"+widht);
      // Height is width divided by ratio and truncated by the cast. For example, width 1080 with
      // ratio 2.0 gives 540, and with ratio 1.7 gives 635.
      setMeasuredDimension(widht, (int) (widht / aspectRatio));
    }
  }
}
