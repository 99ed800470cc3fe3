/*
 * Section header for Tangram home cells. It inflates a layout with a left title, a subtitle and a
 * centred title. Which of them show depends on the cell's stringType. Taps are passed straight to
 * the cell, which acts as the click listener. The views are looked up once in `initView`, which
 * every constructor calls.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class HomeCommonHeaderView extends LinearLayout implements ITangramViewLifeCycle {
  private TextView leftTitle;
  private TextView subTitle;
  private TextView centerTitle;

  public HomeCommonHeaderView(Context context) {
    super(context);
    initView();
  }

  public HomeCommonHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public HomeCommonHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Inflating with this view as root attaches the layout's children here, so the `findViewById`
    // calls below find them.
    inflate(getContext(), R.layout.view_tangram_home_common_header, this);
    leftTitle = (TextView) findViewById(R.id.left_title);
    subTitle = (TextView) findViewById(R.id.sub_title);
    centerTitle = (TextView) findViewById(R.id.center_title);
  }

  @Override
  public void cellInited(BaseCell baseCell) {
    // The cell itself is the listener, so it handles taps on the whole header.
    setOnClickListener(baseCell);
  }

  @Override
  public void postBindView(BaseCell baseCell) {
    // The centre variant shows only the centred title and hides the other two TextViews.
    if (StringUtils.isEqual(baseCell.stringType, "HOME_HEADER_CENTER_TITLE_VIEW")) {
      centerTitle.setText(baseCell.optStringParam("title"));
      centerTitle.setVisibility(View.VISIBLE);
      leftTitle.setVisibility(View.GONE);
      subTitle.setVisibility(View.GONE);
    } else if (StringUtils.isEqual(baseCell.stringType, "HOME_HEADER_SINGLE_TITLE_VIEW")) {
      leftTitle.setText(baseCell.optStringParam("title"));
      centerTitle.setVisibility(View.GONE);
      subTitle.setVisibility(View.GONE);
    } else if (StringUtils.isEqual(baseCell.stringType, "HOME_HEADER_SUB_TITLE_VIEW")) {
      leftTitle.setText(baseCell.optStringParam("title"));
      subTitle.setText(baseCell.optStringParam("subTitle"));
      subTitle.setVisibility(View.VISIBLE);
      centerTitle.setVisibility(View.GONE);
    } else {
      leftTitle.setText(baseCell.optStringParam("title"));
      subTitle.setVisibility(View.GONE);
      centerTitle.setVisibility(View.GONE);
    }
  }

  @Override
  public void postUnBindView(BaseCell baseCell) {
  }
}
