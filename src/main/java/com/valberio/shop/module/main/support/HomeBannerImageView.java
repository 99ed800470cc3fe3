/*
 * Rounded banner image for a Tangram cell. Every constructor sets FIT_XY scaling and a corner
 * radius of 10. `cellInited` registers this view's clicks with the cell under event type 999.
 * `postBindView` loads the cell's "image" URL; when that is empty, it clears the drawable and
 * fills the background with the accent colour.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.util.AttributeSet;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.NiceImageView;

public class HomeBannerImageView extends NiceImageView implements ITangramViewLifeCycle {

  public HomeBannerImageView(Context context) {
    super(context);
    setScaleType(ScaleType.FIT_XY);
    //圆角view,需要设置圆角的大小
    setCornerRadius(10);
  }

  public HomeBannerImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_XY);
    //圆角view,需要设置圆角的大小
    setCornerRadius(10);
  }

  public HomeBannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.FIT_XY);
    //圆角view,需要设置圆角的大小
    setCornerRadius(10);
  }

  @CellRender
  @Override
  public void cellInited(BaseCell baseCell) {
    // The cell receives clicks from this view together with the number 999.
    baseCell.setOnClickListener(this, 999);
  }

  @CellRender
  @Override
  public void postBindView(BaseCell baseCell) {
    String url = baseCell.optStringParam("image");
    // A null or empty URL takes the placeholder branch, which shows the accent background with no
    // image.
    if (!StringUtils.isEmpty(url)) {
      baseCell.doLoadImageUrl(this, url);
    } else {
      setImageDrawable(null);
      setBackgroundResource(R.color.colorAccent);
    }
  }

  @CellRender
  @Override
  public void postUnBindView(BaseCell baseCell) {
  }
}
