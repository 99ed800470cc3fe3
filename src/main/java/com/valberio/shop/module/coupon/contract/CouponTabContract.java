/*
 * Declares a view that supplies a host activity and a refreshable list, and a presenter type bound
 * to that view.
 */
package com.valberio.shop.module.coupon.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponTabContract {
  public interface View2 extends BaseView {
    BaseActivity getHostActivity();

    CustomRecyclerView getRecyclerView();
  }

  public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {

  }
}
