/*
 * Wraps an inflated layout that holds a title and a flexbox, so callers can set the title and
 * append child views that wrap across rows. initView runs in the only constructor, before any
 * other method, because every other method uses the two view fields it fills.
 */
package com.valberio.shop.module.sku.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class SkuSpecContainerView extends LinearLayout {

  private TextView titleView;
  private FlexboxLayout flexBoxLayout;

  public SkuSpecContainerView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_title_and_flex_layout, this, true);
    titleView = (TextView) findViewById(R.id.title);
    flexBoxLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
  }

  /**
   * A null or empty title leaves the previous text in place rather than clearing it.
   */
  public void setTitle(String title) {
    if (!StringUtils.isEmpty(title)) {
      titleView.setText(title);
    }
  }

  public void addFlexView(View view) {
    flexBoxLayout.addView(view);
  }

  /**
   * Counts only the views added to the flexbox, not the title view.
   */
  public int getFlexChildCount() {
    return flexBoxLayout.getChildCount();
  }
}
