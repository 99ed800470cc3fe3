/*
 * Declares one inject overload per fragment or dialog type that can receive a presenter, and
 * ActivityComponent implements each by building that type's presenter and attaching it to the
 * fragment. The overload is chosen at compile time from the argument's declared type, so adding a
 * fragment means adding an overload here and its implementation there.
 */
package com.valberio.shop.component;

import com.valberio.shop.module.cart.ui.CartFragment;
import com.valberio.shop.module.category.ui.CategoryFragment;
import com.valberio.shop.module.coupon.ui.CouponListFragment;
import com.valberio.shop.module.main.ui.HomeFragment;
import com.valberio.shop.module.main.ui.ServiceInfoFragment;
import com.valberio.shop.module.mine.ui.LoginByMobileFragment;
import com.valberio.shop.module.mine.ui.LoginByPwdFragment;
import com.valberio.shop.module.mine.ui.MineFragment;
import com.valberio.shop.module.order.ui.FreeLoansDialogFrag;
import com.valberio.shop.module.order.ui.OrderListFragment;
import com.valberio.shop.module.order.ui.OrderReceivedDialogFrag;
import com.valberio.shop.module.product.ui.RecomProductFragment;
import com.valberio.shop.module.reseller.ui.ResellerCommissionFragment;
import com.valberio.shop.module.reseller.ui.ResellerOrderFragment;
import com.valberio.shop.module.sku.ui.SkuChooseDialogFrag;

public interface ActivityInjector2 {
    void inject(HomeFragment homeFragment);

    void inject(SkuChooseDialogFrag skuChooseDialogFrag);

    void inject(CategoryFragment categoryFragment);

    void inject(MineFragment mineFragment);

    void inject(LoginByMobileFragment loginByMobileFragment);

    void inject(LoginByPwdFragment loginByPwdFragment);

    void inject(CartFragment cartFragment);

    void inject(OrderListFragment orderListFragment);

    void inject(ResellerOrderFragment resellerOrderFragment);

    void inject(ResellerCommissionFragment resellerCommissionFragment);

    void inject(ServiceInfoFragment serviceInfoFragment);

    void inject(RecomProductFragment recomProductFragment);

    void inject(CouponListFragment couponListFragment);

    void inject(OrderReceivedDialogFrag orderReceivedDialogFrag);

    /**
     * The one overload whose presenter ActivityComponent builds without any ApiService.
     */
    void inject(FreeLoansDialogFrag freeLoansDialogFrag);


}
