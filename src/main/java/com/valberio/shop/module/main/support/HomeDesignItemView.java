/*
 * Home-page card for a design project. On each bind it parses the cell's "extra" JSON into a
 * ProjectBean with Gson and fills the name, price, image count, scope, installment flag, period
 * and house info. It also builds a row of discount icons followed by text tags. Non-empty cell
 * params "title" and "image" override the bean's name and main image. The bound cell is kept so
 * that a tap on the inner item view can parse the same JSON again and open ProjectDetailAct.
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

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.design.ProjectBean;
import com.valberio.shop.module.design.ui.ProjectDetailAct;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.SpannableUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class HomeDesignItemView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

  private TextView nameView;
  private TextView priceView;
  private TextView imgNumView;
  private TextView unitView;
  private TextView installmentView;
  private TextView periodView;
  private TextView properView;
  private LinearLayout properLayout;
  private ImageView imageView;
  private View itemView;
  /**
   * The most recently bound cell; `onClick` reads its extras, so it relies on `postBindView`
   * having run.
   */
  private BaseCell cell;
  private SpannableUtils tagViewFactory;

  /**
   * A single Gson instance, used both for binding and for building the click intent.
   */
  private Gson gson = new Gson();
  /**
   * The constructor's context, used for string resources and for creating tag views.
   */
  private Context context;

  public HomeDesignItemView(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  public HomeDesignItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  public HomeDesignItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.item_project_home, this);
    tagViewFactory = new SpannableUtils();

    nameView = findViewById(R.id.tvProjectName);
    priceView = findViewById(R.id.tvProjectPrice);
    imgNumView = findViewById(R.id.tvImgNum);
    unitView = findViewById(R.id.tvProjectUnit);
    installmentView = findViewById(R.id.tvInstallmentFlag);
    periodView = findViewById(R.id.tvProjectPeriod);
    properView = findViewById(R.id.tvProjectProper);
    properLayout = findViewById(R.id.viewProper);
    imageView = findViewById(R.id.ivProject);
    itemView = findViewById(R.id.viewItem);
  }

  @Override
  public void cellInited(BaseCell baseCell) {
    // The listener goes on the inner `viewItem`, so only taps on that area open the detail screen.
    itemView.setOnClickListener(HomeDesignItemView.this);
  }

  @Override
  public void postBindView(BaseCell baseCell) {
    cell = baseCell;

    // Any failure while parsing or binding is caught and printed, and the views are cleared so a
    // recycled view shows nothing from an earlier cell.
    try {
      // `getJSONObject` throws JSONException when "extra" is absent, which leads to the catch
      // block blanking the card.
      JSONObject jsonObject = baseCell.extras.getJSONObject("extra");
      ProjectBean bean = gson.fromJson(jsonObject.toString(), ProjectBean.class);
      // A null bean returns before any view is written.
      if (bean == null) {
        return;
      }
      String cellTitle = baseCell.optStringParam("title");
      if (!StringUtils.isEmpty(cellTitle)) {
        nameView.setText(cellTitle);
      } else {
        nameView.setText(bean.getName());
      }
      String imgUrl = baseCell.optStringParam("image");
      if (StringUtils.isEmpty(imgUrl)) {
        imgUrl = bean.getMainImage();
      }
      baseCell.doLoadImageUrl(imageView, imgUrl);
      priceView.setText(StringUtils.formatPrice(bean.getAmount()));
      // The count is passed as a string into R.string.total_img; for example, 12 images gives the
      // string "12".
      imgNumView.setText(context.getString(R.string.total_img, String.valueOf(bean.getImageCount())));
      unitView.setText(context.getString(R.string.unit, bean.getDesignScope()));
      if (StringUtils.isEqual(bean.getInstallmentFlag(), AppConstants.FlagValues.YES)) {
        installmentView.setText(context.getString(R.string.instalments));
        installmentView.setVisibility(View.VISIBLE);
      } else {
        installmentView.setVisibility(View.GONE);
      }
//        作品周期
      periodView.setText(context.getString(R.string.period, String.valueOf(bean.getPeriod())));
//        作品属性
      properView.setText(bean.getHouseFullInfo());
//        标签
      properLayout.removeAllViews();
      // The tag row is emptied just above, so a recycled view does not pile up tags. Discount
      // icons are added first, then text tags.
      List<String> discountTagList = bean.getDiscountTagList();
      if (null != discountTagList) {
        for (int i = 0; i < discountTagList.size(); i++) {
          ImageView imageView = new ImageView(context);
          // Each discount icon is a fixed 14dp square.
          LayoutParams params = new LayoutParams(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f));
          String url = discountTagList.get(i);
          // URLs are compared by value, so every entry equal to the last one gets the wider 15dp
          // gap and the rest get 4dp. For example, [a, b, a] gives a 15dp, b 4dp, a 15dp.
          if (url.equals(discountTagList.get(discountTagList.size() - 1))) {
            params.setMargins(0, 0, ScreenUtils.dp2px(15f), 0);
          } else {
            params.setMargins(0, 0, ScreenUtils.dp2px(4f), 0);
          }
          imageView.setLayoutParams(params);
          baseCell.doLoadImageUrl(imageView, url);
          properLayout.addView(imageView);
        }
      }
      List<String> tagList = bean.getTagList();
      // Text labels come from the SpannableUtils factory and are appended after the icons.
      if (null != tagList && !StringUtils.isEmptyList(tagList)) {
        for (int i = 0; i < tagList.size(); i++) {
          TextView label = tagViewFactory.createTagView(context);
          label.setText(tagList.get(i));
          properLayout.addView(label);
        }
      }
    } catch (Exception e) {
      // Each field is blanked and the tag row emptied, so a failed bind shows an empty card.
      e.printStackTrace();
      nameView.setText("");
      priceView.setText("");
      imgNumView.setText("");
      unitView.setText("");
      installmentView.setVisibility(View.GONE);
      periodView.setText("");
      properView.setText("");
      properLayout.removeAllViews();
      imageView.setImageDrawable(null);
    }
  }

  @Override
  public void postUnBindView(BaseCell baseCell) {

  }

  @Override
  public void onClick(View view) {
    // `optJSONObject` returns null when "extra" is missing, so the click does nothing instead of
    // throwing.
    JSONObject objItem = cell.extras.optJSONObject("extra");
    if (null == objItem) {
      return;
    }
    ProjectBean bean = gson.fromJson(objItem.toString(), ProjectBean.class);
    Intent intent = new Intent(getContext(), ProjectDetailAct.class);
    // The detail screen receives the bean's `getFrom` value under "extra_key" and its id under
    // "extra_id".
    intent.putExtra("extra_key", bean.getFrom());
    intent.putExtra("extra_id", bean.getId());
    getContext().startActivity(intent);
  }
}
