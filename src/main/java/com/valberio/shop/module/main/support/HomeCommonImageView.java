/*
 * Full-stretch Tangram image cell. It uses FIT_XY scaling and sends clicks to the cell under event
 * type 999. On bind it loads the cell's "image" URL, or clears the drawable and shows the accent
 * colour when the URL is empty. It differs from HomeBannerImageView only in having no rounded
 * corners.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class HomeCommonImageView extends AppCompatImageView implements ITangramViewLifeCycle {


  public HomeCommonImageView(Context context) {
    super(context);
    setScaleType(ScaleType.FIT_XY);
  }

  public HomeCommonImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_XY);
  }

  public HomeCommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.FIT_XY);
  }

  @CellRender
  @Override
  public void cellInited(BaseCell baseCell) {
    baseCell.setOnClickListener(this, 999);
  }


  @CellRender
  @Override
  public void postBindView(BaseCell baseCell) {
    String url = baseCell.optStringParam("image");
    // An empty or missing URL shows an accent-coloured placeholder instead of an image.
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
