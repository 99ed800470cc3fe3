/*
 * Builds one row for a recommended SKU from its own layout and keeps the bean it shows. The choose
 * sheet's presenter reads back the tick and the bean on confirm. The row takes its context from
 * the fragment, so the fragment must be attached when the row is built.
 */
package com.valberio.shop.module.sku.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.StringUtils;

/**
 * One checkable row of a recommended SKU: check box, image, name and retail price.
 */
public class SkuCollocationItemView extends LinearLayout {

  /**
   * Passed to ImageLoader2 when the image loads.
   */
  private Fragment fragment;
  private CheckBox checkBox;
  private ImageView imageView;
  private TextView nameView;
  private TextView priceView;
  /**
   * Null until setData runs; getValue returns it as it is.
   */
  private SkuDetailRecommendSkuBean value;

  public SkuCollocationItemView(Fragment fragment) {
    super(fragment.getContext());
    this.fragment = fragment;
    // With attachToRoot true, this LinearLayout becomes the parent of the layout's views, so the
    // findViewById calls below find them.
    LayoutInflater.from(getContext()).inflate(R.layout.view_sku_collocation_item, this, true);
    checkBox = (CheckBox) findViewById(R.id.check);
    imageView = (ImageView) findViewById(R.id.img);
    nameView = (TextView) findViewById(R.id.name);
    priceView = (TextView) findViewById(R.id.price);
  }

  public void setData(SkuDetailRecommendSkuBean bean) {
    value = bean;
    // The first tick comes from the bean's select flag; after that the box holds the user's own
    // choice, which isChecked reads.
    checkBox.setChecked(bean.isSelectFlag());
    // An empty image, and below it a null price, leave those views as the layout set them.
    if (!StringUtils.isEmpty(bean.getImage())) {
      ImageLoader2.loadImage(fragment, imageView, bean.getImage());
    }
    nameView.setText(bean.getName());
    if (bean.getRetailPrice() != null) {
      priceView.setText(getContext().getString(R.string.price, StringUtils.formatPrice(bean.getRetailPrice())));
    }
  }

  public boolean isChecked() {
    return checkBox.isChecked();
  }

  public SkuDetailRecommendSkuBean getValue() {
    return value;
  }
}
