/*
 * Pairs the coupon detail view with its presenter. The view hands out its host activity, the list,
 * the day, hour, minute and second fields, the countdown layout, the result text and the action
 * button that CouponDetailPresenter fills and changes.
 */
package com.valberio.shop.module.coupon.contract;

import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponDetailContract {
  public interface View2 extends BaseView {

    BaseActivity getHostActivity();

    CustomRecyclerView getRecyclerView();

    TextView getHoursView();

    TextView getSecondsView();

    TextView getDaysView();

    TextView getActionButton();

    View getCountdownLayout();

    TextView getCountTextView();

    TextView getMinutesView();
  }

  public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {

  }
}
