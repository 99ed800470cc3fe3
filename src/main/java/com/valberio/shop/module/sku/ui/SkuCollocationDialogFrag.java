/*
 * Bottom-sheet dialog that lists recommended SKUs as checkable items. It reports the chosen SKU
 * ids to the rest of the app through RxBus. newInstance stores the list in arguments, and initData
 * turns each entry into one SkuCollocationItemView inside the container. On confirm,
 * getSelectedSkuIds walks those item views, and the ids are posted as message 1007 before the
 * dialog closes. No presenter is involved, and all state lives in the container's child views.
 */
package com.valberio.shop.module.sku.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.sku.widget.SkuCollocationItemView;
import com.valberio.shop.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SkuCollocationDialogFrag extends BaseDialogFragment implements View.OnClickListener {

  @BindView(R.id.title)
  protected TextView mTitle;

  @BindView(R.id.container)
  protected LinearLayout mContainer;  //搭配容器

  /**
   * The cast requires an ArrayList, because any other List implementation throws
   * ClassCastException. A null list passes through as null.
   */
  public static SkuCollocationDialogFrag newInstance(List datas) {
    SkuCollocationDialogFrag fragment = new SkuCollocationDialogFrag();
    Bundle args = new Bundle();
    args.putSerializable("extra_source", (ArrayList) datas);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.BottomDialog);
    // Five sixths of screenHeight, for example 1920 gives 1600.
    window.setLayout(screenWidth, screenHeight * 5 / 6);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dia_sku_detail_recommend;
  }

  /**
   * Left empty because this dialog has no presenter to inject.
   */
  @Override
  protected void injectComponent() {

  }

  @Override
  protected void initData() {
    Bundle bundle = getArguments();
    // Without arguments, both the title and the container stay empty, and confirm posts an empty
    // id list.
    if (bundle != null) {
      mTitle.setText(R.string.sku_detail_recommend_head_title);
      // Removing the divider drawable means the item views are stacked with no separators between
      // them.
      mContainer.setDividerDrawable(null);
      // The list must be the one stored by newInstance under the same key. Each entry becomes one
      // item view, added in list order.
      List<SkuDetailRecommendSkuBean> recommendSkuBeen = (List<SkuDetailRecommendSkuBean>) bundle.getSerializable("extra_source");
      for (SkuDetailRecommendSkuBean skuBean : recommendSkuBeen) {
        SkuCollocationItemView itemView = new SkuCollocationItemView(this);
        itemView.setData(skuBean);
        mContainer.addView(itemView);
      }
    }
  }

  @OnClick({ R.id.cancel, R.id.confirm_action })
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel:
        dismiss();
        break;
      case R.id.confirm_action:
        List<String> ids = getSelectedSkuIds();
        // The id list is posted even when it is empty, so listeners of message 1007 receive a call
        // for every confirm.
        RxBus.getInstance().post(new RxBusMessage(1007, ids));
        dismiss();
        break;
    }
  }

  /**
   * 获取选中的sku
   */
  private List<String> getSelectedSkuIds() {
    // Every child is cast to SkuCollocationItemView, so the container must hold only views added
    // by initData. An id is collected only when its item is checked and has a non-null value. For
    // example, with three items where the first and third are checked, the result holds those two
    // ids in container order.
    List<String> values = new ArrayList<>();
    int childCount = mContainer.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        SkuCollocationItemView itemView = (SkuCollocationItemView) mContainer.getChildAt(i);
        if (itemView.isChecked()) {  //加入购物车
          if (itemView.getValue() != null) {
            values.add(itemView.getValue().getSkuId());
          }
        }
      }
    }
    return values;
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }
}
