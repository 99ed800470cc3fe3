/*
 * Product tile inside a Tangram group. It shows an image, a name with a price tag, and a formatted
 * retail price. `postBindView` stores the cell and fills the views from its params. `onClick`
 * reads that stored cell's "id" and "skuType" into a SchemeBean and opens SkuDetailAct with it. A
 * click therefore depends on a bind having happened first.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class HomeGroupChildView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

  private ImageView imageView;
  private PriceTagTextView nameView;
  private TextView priceView;

  /**
   * Set on every bind; `onClick` reads its id and skuType.
   */
  private BaseCell cell;

  public HomeGroupChildView(Context context) {
    super(context);
    initView();
  }

  public HomeGroupChildView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public HomeGroupChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_tangram_home_group_child_item, this);
    imageView = (ImageView) findViewById(R.id.img);
    nameView = (PriceTagTextView) findViewById(R.id.name);
    priceView = (TextView) findViewById(R.id.price);
  }

  @Override
  public void cellInited(BaseCell baseCell) {
      // The listener is this view, not the cell, so taps go to `onClick` below rather than to the
      // cell's handler.
      setOnClickListener(this);
  }

  @Override
  public void postBindView(BaseCell baseCell) {
    cell = baseCell;

    String name = baseCell.optStringParam("name");
    // When promoteFlag matches `FlagValues.YES`, tag code 8 is used in place of the cell's
    // priceTag.
    if (StringUtils.isEqual(AppConstants.FlagValues.YES, baseCell.optIntParam("promoteFlag"))) {
      nameView.setTextWithTag(name, 8);
    } else {
      nameView.setTextWithTag(name, baseCell.optIntParam("priceTag"));
    }
    // retailPrice should be a plain decimal string; the BigDecimal constructor throws
    // NumberFormatException on anything else, in which case the price is left blank.
    try {
      // For example, a retailPrice of "129.90" is formatted by `formatPrice` and then placed into
      // R.string.price.
      priceView.setText(getResources().getString(R.string.price, StringUtils.formatPrice(new BigDecimal(baseCell.optStringParam("retailPrice")))));
    } catch (NumberFormatException e) {
      priceView.setText("");
    }
    String url = baseCell.optStringParam("image");
    // A missing or empty URL leaves the ImageView unchanged.
    if (!StringUtils.isEmpty(url)) {
      baseCell.doLoadImageUrl(imageView, url);
    }
  }

  @Override
  public void postUnBindView(BaseCell baseCell) {
  }

  @Override
  public void onClick(View view) {
    SchemeBean bean = new SchemeBean();
    bean.setId(cell.optStringParam("id"));
    // skuType is stored through `setT` and travels with the id under "extra_source".
    bean.setT(cell.optStringParam("skuType"));

    Intent intent = new Intent(getContext(), SkuDetailAct.class);
    intent.putExtra("extra_source", bean);
    getContext().startActivity(intent);
  }
}
