/*
 * Declares the injection entry points for the shop's screens: one inject overload for each
 * activity class, all implemented by ActivityComponentImpl, which gives each screen a presenter.
 * The caller's argument type picks the overload at compile time. An activity has to be passed as
 * its own class rather than as a plain Activity for a matching overload to exist, and a screen not
 * listed here cannot be injected.
 */
package com.valberio.shop.component;

import com.valberio.shop.module.brand.ui.BrandAct;
import com.valberio.shop.module.brand.ui.BrandDetailAct;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.cart.ui.DispatchingAct;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.cart.ui.OrderResultAct;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.module.center.ui.PurchasingCenterAct;
import com.valberio.shop.module.comment.ui.CommentAct;
import com.valberio.shop.module.comment.ui.CommentEditAct;
import com.valberio.shop.module.comment.ui.CommentMineAct;
import com.valberio.shop.module.coupon.ui.CouponDetailAct;
import com.valberio.shop.module.coupon.ui.CouponGroupAct;
import com.valberio.shop.module.coupon.ui.CouponListParentAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.ui.AddressEditAct;
import com.valberio.shop.module.mine.ui.AddressListAct;
import com.valberio.shop.module.mine.ui.BindMobileAct;
import com.valberio.shop.module.mine.ui.ForgetPwdAct;
import com.valberio.shop.module.mine.ui.InvitationCodeAct;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.mine.ui.MineCoinAct;
import com.valberio.shop.module.mine.ui.RegisterAct;
import com.valberio.shop.module.mine.ui.SettingAct;
import com.valberio.shop.module.mine.ui.UserInfoAct;
import com.valberio.shop.module.order.ui.AfterSaleApplyAct;
import com.valberio.shop.module.order.ui.AfterSaleListAct;
import com.valberio.shop.module.order.ui.OrderDetailAct;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.module.order.ui.OrderSignCompletedAct;
import com.valberio.shop.module.order.ui.SurplusResultAct;
import com.valberio.shop.module.order.ui.VPOrderVerifyAct;
import com.valberio.shop.module.other.ui.SplashAct;
import com.valberio.shop.module.product.ui.ProductDetailAct;
import com.valberio.shop.module.product.ui.ServiceDescAct;
import com.valberio.shop.module.reseller.ui.ResellerAct;
import com.valberio.shop.module.reseller.ui.ResellerApplyAct;
import com.valberio.shop.module.reseller.ui.ResellerBankBindAct;
import com.valberio.shop.module.reseller.ui.ResellerCheckAct;
import com.valberio.shop.module.reseller.ui.ResellerCommissionAct;
import com.valberio.shop.module.reseller.ui.ResellerDrawOutAct;
import com.valberio.shop.module.reseller.ui.ResellerInvitationAct;
import com.valberio.shop.module.reseller.ui.ResellerOrderAct;
import com.valberio.shop.module.reseller.ui.ResellerWithDrawAct;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.module.search.ui.SearchAct;

/**
 * Obtained from ActivityComponentImpl.builder() followed by build. Every call creates a fresh
 * presenter, so calling inject twice on one activity passes setPresenter two different presenter
 * objects.
 */
public interface ActivityInjector {
    void inject(SplashAct target);

    /**
     * In the implementation LoginAct receives a ThirdLoginPresenter.
     */
    void inject(LoginAct target);

    void inject(RegisterAct target);

    void inject(UserInfoAct target);

    void inject(ForgetPwdAct target);

    void inject(BindMobileAct target);

    void inject(BrandAct target);

    void inject(BrandDetailAct target);

    void inject(SearchAct target);

    void inject(CategoryDetailAct target);

    void inject(PurchasingCenterAct target);

    void inject(ProductDetailAct target);

    void inject(AddressEditAct target);

    void inject(AddressListAct target);

    /**
     * OrderListParentAct, ResellerCheckAct, ResellerOrderAct, ResellerCommissionAct and
     * CouponListParentAct get presenters built with no constructor arguments. Every other screen
     * here gets a presenter built on a new ApiService.
     */
    void inject(OrderListParentAct target);

    void inject(CartVerifyAct target);

    void inject(OrderResultAct target);

    void inject(OnlinePayAct target);

    void inject(OrderDetailAct target);

    void inject(OrderSignCompletedAct target);

    void inject(SettingAct target);

    void inject(ResellerApplyAct target);

    void inject(ResellerCheckAct target);

    void inject(MineCoinAct target);

    void inject(ResellerAct target);

    void inject(ResellerOrderAct target);

    void inject(ResellerInvitationAct target);

    void inject(ResellerCommissionAct target);

    void inject(ResellerBankBindAct target);

    void inject(ResellerDrawOutAct target);

    /**
     * Served by a ResellerCommissionListPresenter in the implementation.
     */
    void inject(ResellerWithDrawAct target);

    void inject(InvitationCodeAct target);

    void inject(MainActivity target);

    void inject(DispatchingAct target);

    void inject(ServiceDescAct target);

    void inject(CommentAct target);

    void inject(CommentMineAct target);

    void inject(CommentEditAct target);

    void inject(ScanCaptureActivity target);

    void inject(AfterSaleApplyAct target);

    void inject(AfterSaleListAct target);

    void inject(CouponGroupAct target);

    void inject(CouponDetailAct target);

    void inject(VPOrderVerifyAct target);

    void inject(CouponListParentAct target);

    /**
     * To add a screen, add an overload here and a matching inject and injectMembers pair, usually
     * with a provide method, in ActivityComponentImpl.
     */
    void inject(SurplusResultAct target);
}
