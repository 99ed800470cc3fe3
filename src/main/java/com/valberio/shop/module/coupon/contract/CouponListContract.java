/*
 * Pairs the coupon list view, which supplies its host activity and the refreshable list, with the
 * presenter type bound to it; CouponListPresenter implements the presenter side.
 */
package com.valberio.shop.module.coupon.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponListContract {
  public interface View2 extends BaseView {

    BaseActivity getHostActivity();

    CustomRecyclerView getRecyclerView();
  }

  public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {

  }
}
