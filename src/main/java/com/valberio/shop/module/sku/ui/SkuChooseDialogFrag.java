/*
 * Bottom-sheet dialog for choosing a SKU. It is pure view: newInstance packs a type and a
 * SkuDetailBean into arguments, and injection provides a SkuChoosePresenter. initData hands those
 * arguments to the presenter. Each button click is forwarded to the presenter by view id. The
 * presenter then reads and fills the screen through the getters below, which return the views
 * bound by the generated binding. Those getters return null once the binding is unbound.
 */
package com.valberio.shop.module.sku.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.sku.contract.SkuChooseContract.SkuChooseView;
import com.valberio.shop.module.sku.presenter.SkuChoosePresenter;
import com.valberio.shop.module.spcart.widget.CustomSPCartPriceView;

public class SkuChooseDialogFrag extends BaseDialogFragment<SkuChoosePresenter> implements View.OnClickListener,
    SkuChooseView {

  @BindView(R.id.root_layout)
  protected ViewGroup mRootView;  //根布局

  @BindView(R.id.sku_img)
  protected ImageView mSkuImg;  //Sku图片

  @BindView(R.id.sku_price)
  protected TextView mSkuPrice;  //Sku价格

  @BindView(R.id.sku_inventory)
  protected TextView mSkuInventory;  //Sku库存

  @BindView(R.id.sku_count)
  protected EditText mSkuCount;  //Sku数量

  @BindView(R.id.spec_container)
  protected LinearLayout mSpecContainer;  //单品的筛选属性容器

  @BindView(R.id.vas_container)
  protected LinearLayout mVasContainer;  //增值服务容器

  @BindView(R.id.collocation_container)
  protected LinearLayout mCollocationContainer;  //搭配容器

  @BindView(R.id.install_switch)
  SwitchCompat install_switch;  // 是否安装

  @BindView(R.id.install_cost)
  CustomSPCartPriceView install_cost;  // 安装费

  @BindView(R.id.transport_cost)
  CustomSPCartPriceView transport_cost;  // 运费

  @BindView(R.id.accessies_cost)
  CustomSPCartPriceView accessies_cost;  // 配件费

  /**
   * type is auto-unboxed by putInt, so passing a null Integer throws NullPointerException here.
   * The bean goes in as a Serializable under "extra_source" and is unpacked by the presenter in
   * initData.
   */
  public static SkuChooseDialogFrag newInstance(Integer type, SkuDetailBean skuDetailBean) {
    SkuChooseDialogFrag fragment = new SkuChooseDialogFrag();
    Bundle args = new Bundle();
    args.putInt("extra_type", type);
    args.putSerializable("extra_source", skuDetailBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The window is pinned to the bottom and slides with the BottomDialog animation style.
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.BottomDialog);
    // Pinned to the bottom and sized to three quarters of screenHeight, multiplied before dividing,
    // for example 1920 gives 1440.
    window.setLayout(screenWidth, screenHeight * 3 / 4);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dia_sku_detail_choose;
  }

  @Override
  protected void injectComponent() {
    // Injection supplies presenter, which initData and onClick both rely on.
    buildFragmentComponent().inject(this);
  }

  @Override
  protected void initData() {
    // The presenter receives the same Bundle that newInstance filled, so the extras it reads must
    // match those keys.
    presenter.initData(getArguments());
  }

  /**
   * All four buttons share one handler. The dialog keeps no click logic of its own, and the
   * presenter decides what each id does.
   */
  @OnClick({ R.id.cancel, R.id.plus_action, R.id.minus_action, R.id.confirm })
  @Override
  public void onClick(View v) {
    // The binding wraps these clicks in a debouncing listener, so a fast double tap reaches the
    // presenter only once.
    presenter.handleClick(v.getId());
  }

  /**
   * Returns the base class's context field so the presenter can build views and resources without
   * holding the fragment type.
   */
  @Override
  public Context provideContext() {
    return context;
  }

  /**
   * The view getters from here on let the presenter write images, prices, stock and counts into
   * the layout, and read the quantity the user typed into the count field.
   */
  @Override
  public ImageView getSkuImg() {
    return mSkuImg;
  }

  @Override
  public TextView getSkuPrice() {
    return mSkuPrice;
  }

  @Override
  public TextView getSkuInventory() {
    return mSkuInventory;
  }

  @Override
  public EditText getSkuCount() {
    return mSkuCount;
  }

  @Override
  public LinearLayout getSpecContainer() {
    return mSpecContainer;
  }

  @Override
  public LinearLayout getVasContainer() {
    return mVasContainer;
  }

  @Override
  public LinearLayout getCollocationContainer() {
    return mCollocationContainer;
  }

  @Override
  public SwitchCompat getInstallSwitch() {
    return install_switch;
  }

  /**
   * Returns the fragment itself, giving the presenter the BaseDialogFragment API for this dialog.
   */
  @Override
  public BaseDialogFragment getBaseFragment() {
    return this;
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }
}
