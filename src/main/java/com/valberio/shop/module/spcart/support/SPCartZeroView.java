/*
 * Image cell in a Tangram list whose height follows its measured width and the aspect ratio in the
 * cell style. Every constructor sets FIT_XY, so the bitmap is stretched to that box. Binding
 * stores the ratio before loading the image, unbinding resets it to zero, and onMeasure applies it
 * only while it is nonzero.
 */
package com.valberio.shop.module.spcart.support;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.utils.StringUtils;

/**
 * 高度根据测量宽度按宽高比缩放的ImageView；图片Url取自image字段，宽高比取自BaseCell.style
 */
public class SPCartZeroView extends AppCompatImageView
    implements ITangramViewLifeCycle {

  /**
   * 图片的宽高比
   */
  private float aspectRatio = 0f;

  public SPCartZeroView(Context context) {
    super(context);
    setScaleType(ImageView.ScaleType.FIT_XY);
  }

  public SPCartZeroView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ImageView.ScaleType.FIT_XY);
  }

  public SPCartZeroView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ImageView.ScaleType.FIT_XY);
  }

  @Override
  @CellRender
  public void cellInited(BaseCell cell) {
    // A tap on the image is reported to the cell with event id 1112.
    cell.setOnClickListener(this, 1112);
  }

  @Override
  @CellRender
  public void postBindView(BaseCell cell) {
    // A missing style or a NaN ratio leaves the previous value, which is 0 after an unbind, so the
    // normal measured height stays.
    if ((cell.style != null) && !Float.isNaN(cell.style.aspectRatio)) {
      aspectRatio = cell.style.aspectRatio;
    }
    String url = cell.optStringParam("image");
    if (!StringUtils.isEmpty(url)) {
      cell.doLoadImageUrl(this, url);
    } else {
      // With no URL the old image is cleared and a white background fills the space.
      setImageDrawable(null);
      setBackgroundResource(android.R.color.white);
    }
  }

  @Override
  @CellRender
  public void postUnBindView(BaseCell cell) {
    aspectRatio = 0f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // For example, a measured width of 1080 with ratio 2.0 gives a height of 540. The int cast
    // drops fractions, so 1080 / 1.7 ≈ 635.29 becomes 635.
    if (aspectRatio != 0f) {
      int width = getMeasuredWidth();
      int height = (int) (width / aspectRatio);
      setMeasuredDimension(width, height);
    }
  }
}
