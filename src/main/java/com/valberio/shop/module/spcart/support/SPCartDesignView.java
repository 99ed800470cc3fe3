/*
 * Renders one design-service entry in a Tangram-driven cart list. On each bind, the cell's extras
 * JSON is parsed into SPCartDesignItemBean and copied into the name, description, prices, scope
 * unit, check box and image. Every constructor inflates the layout and caches the child views
 * through initView, so the lifecycle callbacks can use them. A click anywhere on the row goes to
 * the cell through cellInited. Unbinding does nothing, so every field is simply overwritten on the
 * next bind.
 */
package com.valberio.shop.module.spcart.support;

import static com.valberio.shop.app.AppConstants.Flag.YES;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.spcart.SPCartDesignItemBean;
import com.valberio.shop.utils.StringUtils;

public class SPCartDesignView extends LinearLayout implements ITangramViewLifeCycle {

  private Context context;
  private Gson gson;
  private ImageView imageView;
  private TextView nameView;
  private TextView descView;
  private TextView priceView;
  private TextView unitView;
  private TextView installmentFlagView;
  private TextView oldPriceView;
  private CheckBox checkBox;

  public SPCartDesignView(Context context) {
    super(context);
    initView();
  }

  public SPCartDesignView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SPCartDesignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * The context and a single Gson instance are cached per view and reused across binds instead of
   * being created on each bind.
   */
  private void initView() {
    this.context = getContext();
    inflate(getContext(), R.layout.view_tangram_spcart_design_item, this);
    this.gson = new Gson();
    this.installmentFlagView = (TextView) findViewById(R.id.installmentFlag);
    this.checkBox = (CheckBox) findViewById(R.id.action_btn);
    this.imageView = (ImageView) findViewById(R.id.img);
    this.nameView = (TextView) findViewById(R.id.name);
    this.descView = (TextView) findViewById(R.id.desc);
    this.priceView = (TextView) findViewById(R.id.price);
    this.unitView = (TextView) findViewById(R.id.unit);
    this.oldPriceView = (TextView) findViewById(R.id.old_price);
  }

  @Override
  public void cellInited(BaseCell cell) {
    setOnClickListener(cell);
  }

  @Override
  public void postBindView(BaseCell cell) {
    if (cell.extras.toString() != null) {
      // Parsing happens again on every bind because a recycled view may be handed a different
      // cell.
      SPCartDesignItemBean data = gson.fromJson(cell.extras.toString(), SPCartDesignItemBean.class);
      nameView.setText(data.getName());
      // The box is checked only when the select flag equals the YES constant.
      checkBox.setChecked(StringUtils.isEqual(YES, data.getSelectFlag()));
      boolean showInstallment = StringUtils.isEqual(YES, data.getInstallmentFlag());
      // GONE rather than INVISIBLE, so a hidden installment flag takes no space in the row.
      this.installmentFlagView.setVisibility(showInstallment ? VISIBLE : GONE);
      descView.setText(data.getHouseFullInfo());
      priceView.setText(StringUtils.formatPrice(data.getAmount()));
      unitView.setText(data.getDesignScope());
      oldPriceView.setText(context.getString(R.string.price, StringUtils.formatPrice(data.getAmount())));
      // Clearing the drawable when there is no image URL keeps a recycled view from showing the
      // previous cell's picture.
      if (!StringUtils.isEmpty(data.getMainImage())) {
        cell.doLoadImageUrl(imageView, data.getMainImage());
      } else {
        imageView.setImageDrawable(null);
      }
    }
  }

  /**
   * Nothing is held that needs releasing, since postBindView rebuilds all displayed state.
   */
  @Override
  public void postUnBindView(BaseCell cell) {

  }
}
