/*
 * A bottom-anchored dialog that fills a title and a container of CustomParamItemView rows from its
 * arguments. newInstance stores a type code and an optional property list, and initData picks one
 * of two content sources by that code. The cancel view dismisses the dialog, and onPageShow and
 * onPageHide do nothing.
 */
package com.valberio.shop.module.sku.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuMajorPropBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomParamItemView;

import java.util.ArrayList;
import java.util.List;

public class SkuParamDialogFrag extends BaseDialogFragment implements View.OnClickListener {

  /**
   * putInt unboxes type, so a null type throws NullPointerException; data is cast to ArrayList to
   * store it as Serializable, so it must be an ArrayList or null.
   */
  public static SkuParamDialogFrag newInstance(Integer type, List<SkuMajorPropBean> data) {
    SkuParamDialogFrag dialogFragment = new SkuParamDialogFrag();
    Bundle bundle = new Bundle();

    bundle.putInt("extra_type", type);
    bundle.putSerializable("extra_source", (ArrayList) data);
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  @BindView(R.id.title) protected TextView mTitle;
  @BindView(R.id.container) protected ViewGroup mContainer;

  @Override
  protected int getLayoutId() {
    return R.layout.dia_sku_detail_param;
  }

  /**
   * Reconfigures the window on every start with bottom gravity and the BottomDialog animation
   * style.
   */
  @Override
  public void onStart() {
    super.onStart();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.BottomDialog);
    // Full width and three quarters of screenHeight, e.g. 1920 gives 1440.
    window.setLayout(screenWidth, screenHeight * 3 / 4);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // getInt returns 0 when the key is absent, which matches neither branch and leaves the
      // container empty.
      int type = bundle.getInt("extra_type");
      //规格参数
      if (1209 == type) {
        mTitle.setText(R.string.sku_detail_param_dialog_title);
        List<SkuMajorPropBean> skuMajorPropBeanList = (List<SkuMajorPropBean>) bundle.getSerializable("extra_source");
        // Rows are added in list order; entries whose value StringUtils.isEmpty reports as empty
        // are skipped, so every row has a description.
        if (!StringUtils.isListEmpty(skuMajorPropBeanList)) {
          for (SkuMajorPropBean bean : skuMajorPropBeanList) {
            if (StringUtils.isEmpty(bean.getValue())) {
              continue;
            }
            CustomParamItemView paramItemView = new CustomParamItemView(getContext());
            paramItemView.setTitleValue(bean.getName());
            paramItemView.setDescValue(bean.getValue());
            mContainer.addView(paramItemView);
          }
        }
        //服务说明
      } else if (1207 == type) {
        mTitle.setText(R.string.sku_detail_param_dialog_service);
        String[] titlearr = getResources().getStringArray(R.array.sku_detail_service_title);
        String[] descarr = getResources().getStringArray(R.array.sku_detail_service_desc);
        // Titles and descriptions are paired by index from two string-array resources, and the
        // title array's length sets the row count.
        for (int i = 0; i < titlearr.length; i++) {
          CustomParamItemView paramItemView = new CustomParamItemView(getContext());
          paramItemView.setTitleValue(titlearr[i]);
          paramItemView.setDescValue(descarr[i]);
          mContainer.addView(paramItemView);
        }
      }
    }
  }

  @Override
  @OnClick
  public void onClick(View view) {
    // Only the cancel view is handled; any other id falls through with no effect.
    switch (view.getId()) {
      case R.id.cancel:
        dismiss();
        break;
    }
  }

  public void onPageShow() {

  }

  public void onPageHide() {

  }
}
