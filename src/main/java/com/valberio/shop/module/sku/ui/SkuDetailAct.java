/*
 * Product detail screen. The activity holds the bound views and routes user actions, while a
 * SkuDetailPresenter does the loading and filling. initData sets up the status bar over the
 * toolbar and gives the launching Intent to the presenter. The presenter then reaches every view
 * through the getters, which return the bound fields. onResume calls refreshState on each return
 * to the screen. Clicks are split by id: back and cart are handled here, and the rest go to
 * presenter methods.
 */
package com.valberio.shop.module.sku.ui;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tmall.ultraviewpager.UltraViewPager;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.sku.contract.SkuDetailContract.SkuDetailView;
import com.valberio.shop.module.sku.presenter.SkuDetailPresenter;
import com.valberio.shop.module.spcart.ui.SPCartAct;

public class SkuDetailAct extends BaseActivity<SkuDetailPresenter> implements View.OnClickListener, SkuDetailView {

  @BindView(R.id.app_bar)
  AppBarLayout mAppBarLayout;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.back)
  ImageView mBackView;

  @BindView(R.id.spcart)
  ImageView mSpCartView;

  @BindView(R.id.share)
  ImageView mShareView;  //分享控件

  @BindView(R.id.ultra_viewpager)
  UltraViewPager mBanner;  //广告位

  @BindView(R.id.favorite)
  TextView mFavorite;  //收藏

  @BindView(R.id.bn_num)
  TextView mBannerNum;  //广告位图片序号

  @BindView(R.id.radio)
  RadioGroup mRadioGroup;

  @BindView(R.id.empty_stock)
  View mEmptyStock;  //无货的蒙板

  @BindView(R.id.collocation_recyclerview)
  RecyclerView mRecyclerView;  //搭配购物

  @Override
  protected void initInjector() {
    // Injection supplies mPresenter, which initData, onClick and refreshState depend on.
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_sku_detail;
  }

  @Override
  protected void initData() {
    // The status bar is set up with the toolbar as its title bar before the presenter starts
    // filling the header views.
    mStatusBar.titleBar(mToolbar).init();
    // The presenter takes the whole Intent, so the extras it needs are read there rather than in
    // this activity.
    mPresenter.initData(getIntent());
  }

  @Override
  public void onResume() {
    super.onResume();
    // refreshState runs on every resume, including the first one right after creation, so the
    // screen state is refreshed after returning from the cart or any other screen.
    refreshState();
  }

  @OnClick({ R.id.back, R.id.call_center, R.id.spcart, R.id.share,
      R.id.favorite, R.id.to_spcart, R.id.to_buy })
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:  //后退
        finish();
        break;
      case R.id.call_center:  //呼叫客服
        mPresenter.callCenter();
        break;
      case R.id.spcart:  //去购物车
        // Opening the cart needs no data from this screen, so it is started directly without the
        // presenter.
        Intent intent = new Intent(mActivity, SPCartAct.class);
        startActivity(intent);
        break;
      case R.id.share:  //分享
        mPresenter.share();
        break;
      case R.id.favorite:  //收藏
        mPresenter.favorite();
        break;
      case R.id.to_spcart:  //加入购物车
        // Add-to-cart and buy-now share chooseSku. The two codes, 1104 here and 1105 below, are
        // all that tells the two paths apart in this class.
        mPresenter.chooseSku(1104);
        break;
      case R.id.to_buy:  //直接购买
        mPresenter.chooseSku(1105);
        break;
    }
  }

  /**
   * Despite its name, this returns the activity itself from mActivity, not the presenter.
   */
  @Override
  public BaseActivity getPresenter() {
    return mActivity;
  }

  /**
   * The getters from here on let the presenter reach each bound view. They return null after the
   * binding is cleared.
   */
  @Override
  public AppBarLayout getAppBarLayout() {
    return mAppBarLayout;
  }

  @Override
  public ImageView getBackView() {
    return mBackView;
  }

  @Override
  public ImageView getSpCartView() {
    return mSpCartView;
  }

  @Override
  public ImageView getShareView() {
    return mShareView;
  }

  @Override
  public UltraViewPager getBannerPager() {
    return mBanner;
  }

  @Override
  public TextView getFavoriteView() {
    return mFavorite;
  }

  @Override
  public TextView getBannerNumView() {
    return mBannerNum;
  }

  @Override
  public RadioGroup getRadioGroup() {
    return mRadioGroup;
  }

  @Override
  public View getEmptyStockView() {
    return mEmptyStock;
  }

  @Override
  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }
}
