/*
 * Bottom-sheet dialog that shows promotions and coupons for a SKU. newInstance stores a
 * PromotionBean in arguments. Injection supplies a SkuCouponPresenter, and initData passes the
 * arguments to it. The presenter fills the title, the activity text and the two containers through
 * the getters below. The only click handled here is cancel, which closes the dialog.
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
import com.valberio.shop.model.entity.coupon.PromotionBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.sku.contract.SkuCouponContract.SkuCouponView;
import com.valberio.shop.module.sku.presenter.SkuCouponPresenter;

public class SkuCouponDialogFrag extends BaseDialogFragment<SkuCouponPresenter> implements View.OnClickListener,
    SkuCouponView {

  @BindView(R.id.title)
  protected TextView mTitle;

  @BindView(R.id.act)
  protected TextView mActTV;

  @BindView(R.id.act_container)
  protected LinearLayout mActContainer;  //促销容器

  @BindView(R.id.coupon_container)
  protected LinearLayout mCouponContainer;  //优惠券容器

  /**
   * The bean is stored as a Serializable under "extra_source", which the presenter unpacks in
   * initData.
   */
  public static SkuCouponDialogFrag newInstance(PromotionBean promotionBean) {
    SkuCouponDialogFrag fragment = new SkuCouponDialogFrag();
    Bundle args = new Bundle();
    args.putSerializable("extra_source", promotionBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    mWindow.setGravity(Gravity.BOTTOM);
    mWindow.setWindowAnimations(R.style.BottomDialog);
    // Three quarters of mHeight, multiplied before dividing. For example, 1920 gives 1440.
    mWindow.setLayout(mWidth, mHeight * 3 / 4);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dia_sku_detail_promotion;
  }

  @Override
  protected void initInjector() {
    // Injection must run before initData, because initData calls mPresenter directly.
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initData() {
    mPresenter.initData(getArguments());
  }

  /**
   * Despite its name, this returns the hosting activity held in mActivity, not a presenter.
   */
  @Override
  public BaseActivity getPresenter() {
    return mActivity;
  }

  @Override
  public TextView getTitleView() {
    return mTitle;
  }

  @Override
  public TextView getActTextView() {
    return mActTV;
  }

  @Override
  public LinearLayout getActContainer() {
    return mActContainer;
  }

  @Override
  public LinearLayout getCouponContainer() {
    return mCouponContainer;
  }

  /**
   * Cancel is the only bound click. Any other id falls through the switch and does nothing.
   */
  @OnClick({ R.id.cancel })
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel:
        dismiss();
        break;
    }
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }
}
