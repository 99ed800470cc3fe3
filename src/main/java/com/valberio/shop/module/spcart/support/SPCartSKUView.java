/*
 * Cart row for one product SKU in a Tangram list. postBindView parses the cell's extras JSON into
 * SPCartSkuItemBean and fills the name, properties, tags, brand, image, prices and count. It also
 * builds a fresh count-input dialog whose result is posted on RxBus as message 2009 with the item
 * id and the new count. Clicks are handled in two ways: the select button, image, minus and plus
 * views report to the cell with their own event ids, while the count text opens the dialog and any
 * other tap on the row opens SkuDetailAct. onClick depends on postBindView having already stored
 * the cell and created the dialog.
 */
package com.valberio.shop.module.spcart.support;

import static com.valberio.shop.app.AppConstants.Flag.YES;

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
import com.valberio.shop.callback.CountInputCallback;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.sku.SkuPropDataValueBean;
import com.valberio.shop.model.entity.spcart.SPCartCountBean;
import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.GsonUtils;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomCountInputDialog;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class SPCartSKUView extends LinearLayout
    implements View.OnClickListener, ITangramViewLifeCycle {

  private View itemView;
  private ImageView actionButton;
  private ImageView imageView;
  private PriceTagTextView nameView;
  private TextView descView;
  private TextView customTagView;
  private TextView groupTagView;
  private TextView priceRedView;
  private TextView brandView;
  private TextView priceGrayView;
  private TextView validPriceView;
  private TextView countView;
  private ImageView minusActionView;
  private ImageView plusActionView;
  private Context context;
  /**
   * Stored on bind so that onClick can reparse the same extras when the row is tapped.
   */
  private BaseCell cell;
  /**
   * Recreated on each bind so that its customize flag and starting count match the bound item.
   */
  private CustomCountInputDialog countInputDialog;
  private View brandLayout;

  public SPCartSKUView(Context context) {
    super(context);
    initView();
  }

  public SPCartSKUView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SPCartSKUView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    this.context = getContext();
    this.itemView = inflate(getContext(), R.layout.view_tangram_spcart_sku_item, this);
    this.customTagView = (TextView) findViewById(R.id.custom_tag);
    this.groupTagView = (TextView) findViewById(R.id.group_tag);
    this.nameView = (PriceTagTextView) findViewById(R.id.name);
    this.actionButton = (ImageView) findViewById(R.id.action_btn);
    this.imageView = (ImageView) findViewById(R.id.img);
    this.descView = (TextView) findViewById(R.id.desc);
    this.priceRedView = (TextView) findViewById(R.id.price_red);
    this.brandView = (TextView) findViewById(R.id.brand);
    this.brandLayout = findViewById(R.id.brand_layout);
    this.priceGrayView = (TextView) findViewById(R.id.price_gray);
    this.validPriceView = (TextView) findViewById(R.id.valid_price);
    this.countView = (TextView) findViewById(R.id.count);
    this.minusActionView = (ImageView) findViewById(R.id.minus_action);
    this.plusActionView = (ImageView) findViewById(R.id.plus_action);
  }

  @Override
  public void cellInited(BaseCell cell) {
    // These four ids go to the cell's own click handling; this view itself handles only clicks on
    // the row and on the count text.
    cell.setOnClickListener(actionButton, 1108);
    cell.setOnClickListener(imageView, 1113);
    cell.setOnClickListener(minusActionView, 1106);
    cell.setOnClickListener(plusActionView, 1107);
    this.setOnClickListener(this);
    countView.setOnClickListener(this);
  }

  @Override
  public void postBindView(BaseCell cell) {
    this.cell = cell;
    if (cell.extras.toString() != null) {
      SPCartSkuItemBean data = GsonUtils.getGson().fromJson(cell.extras.toString(),
          SPCartSkuItemBean.class);
      // Promoted items always pass tag value 8 instead of the item's own price tag.
      if (StringUtils.isEqual(YES, data.getPromoteFlag())) {
        nameView.setNameWithTag(data.getName(), Integer.valueOf(8));
      } else {
        nameView.setNameWithTag(data.getName(), data.getPriceTag());
      }
      actionButton.setSelected(StringUtils.isEqual(YES, data.getSelectFlag()));
      // Properties are joined as "name:value " for each entry. For example, color=red and size=L
      // give "color:red size:L ", with a trailing space.
      if (!StringUtils.isListEmpty(data.getProps())) {
        StringBuilder sb = new StringBuilder();
        for (SkuPropDataValueBean prop : data.getProps()) {
          sb.append(prop.getPropName()).append(":").append(prop.getValue()).append(" ");
        }
        descView.setText(sb.toString());
      } else {
        descView.setText("");
      }
      customTagView.setVisibility(
          StringUtils.isEqual(YES, data.getCustomizeFlag()) ? VISIBLE : GONE);
      // SKU type "2" shows the group tag, and the next check also hides the brand for that type.
      groupTagView.setVisibility(
          StringUtils.isEqual("2", data.getSkuType()) ? VISIBLE : GONE);
      if (StringUtils.isEqual("2", data.getSkuType()) || StringUtils.isEmpty(data.getBrandName())) {
        brandLayout.setVisibility(GONE);
      } else {
        brandView.setText(data.getBrandName());
        brandLayout.setVisibility(VISIBLE);
      }
      if (!StringUtils.isEmpty(data.getImage())) {
        cell.doLoadImageUrl(this.imageView, data.getImage());
      } else {
        imageView.setImageDrawable(null);
      }
      // The retail price is written first and is replaced when a discount above zero exists. For
      // example, retail 120 with discount 99 puts 99 in the red view and 120 in the gray view,
      // both formatted through R.string.price.
      priceRedView.setText(
          context.getString(R.string.price, StringUtils.formatPrice(data.getRetailPrice())));
      if (data.getDiscountPrice() != null
          && data.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0) {
        priceRedView.setText(
            context.getString(R.string.price, StringUtils.formatPrice(data.getDiscountPrice())));
        priceGrayView.setText(
            context.getString(R.string.price, StringUtils.formatPrice(data.getRetailPrice())));
        priceGrayView.setVisibility(VISIBLE);
      } else {
        // INVISIBLE rather than GONE, so the row keeps the same layout whether or not a discount
        // exists.
        priceGrayView.setVisibility(INVISIBLE);
      }
      if (data.getValidPrice() != null) {
        validPriceView.setText(
            context.getString(R.string.valid_price, StringUtils.formatPrice(data.getValidPrice())));
      } else {
        validPriceView.setText("");
      }
      // Prices are hidden for brands listed in hide_price_array
      String[] hidePriceArray = getResources().getStringArray(R.array.hide_price_array);
      // With an empty array this block is skipped, so the visibilities set by the discount branch
      // above stay as they are.
      if (hidePriceArray != null && hidePriceArray.length > 0) {
        boolean isHide = false;
        for (int i = 0; i < hidePriceArray.length; i++) {
          // equals is called on the array entry, so a null brand name never matches and prices
          // stay visible.
          if (hidePriceArray[i].equals(data.getBrandName())) {
            isHide = true;
          }
        }
        if (isHide) {
          priceRedView.setVisibility(INVISIBLE);
          priceGrayView.setVisibility(INVISIBLE);
        } else {
          priceRedView.setVisibility(VISIBLE);
          // When prices are not hidden, the discount test is repeated so the gray view ends in the
          // same state the discount branch gave it.
          priceGrayView.setVisibility(data.getDiscountPrice() != null
              && data.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0 ? VISIBLE : INVISIBLE);
        }
      }
      // stripTrailingZeros with toPlainString shows 2.00 as "2" and 1.50 as "1.5", and keeps 100
      // as "100" instead of 1E+2.
      countView.setText(data.getSkuCount().stripTrailingZeros().toPlainString());
      // The dialog receives whether the item is customized and its current count.
      countInputDialog = new CustomCountInputDialog(context,
          StringUtils.isEqual(YES, data.getCustomizeFlag()), data.getSkuCount());
      countInputDialog.setCallback(new CountInputCallback() {
        @Override public void onCountInput(String value) {
          // new BigDecimal throws NumberFormatException if the entered text is not a number. The
          // item id comes from the data parsed in this bind.
          SPCartCountBean countBean =
              new SPCartCountBean(data.getId(), new BigDecimal(value));
          RxBus.getInstance().post(new RxBusMessage(2009, countBean));
        }
      });
    }
  }

  @Override
  public void postUnBindView(BaseCell cell) {

  }

  @Override
  public void onClick(View v) {
    // Every click that reaches this method other than the count view's comes from the row itself,
    // because the other child views send their clicks to the cell.
    if (v == countView) {
      countInputDialog.show();
    } else {
      // The extras are parsed again from the stored cell rather than kept as a bean, so the values
      // reflect the most recent bind.
      SPCartSkuItemBean data = GsonUtils.getGson().fromJson(cell.extras.toString(),
          SPCartSkuItemBean.class);
      SchemeBean bean = new SchemeBean();
      bean.setId(data.getSkuId());
      bean.setT(data.getSkuType());
      Intent toDetail = new Intent(context, SkuDetailAct.class);
      // The detail screen receives the SKU id and SKU type packed into a SchemeBean under the
      // "extra_source" key.
      toDetail.putExtra("extra_source", bean);
      context.startActivity(toDetail);
    }
  }
}
