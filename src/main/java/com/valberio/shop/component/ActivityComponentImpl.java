/*
 * Gives each shop screen its presenter. Each public inject overload forwards to a private
 * injectMembers overload, which builds the screen's presenter and passes it, with the activity, to
 * ActivityPresenterInjector.setPresenter. Most presenters are built around an ApiService.
 * provideDataRepository assembles that ApiService on each call from the local and remote sources
 * of the AppComponent given to the builder. A few tab and status presenters are built with no
 * arguments instead. Instances come only from ActivityComponentBuilder, which requires both an
 * ActivityModule and an AppComponent, so the dependencies every provide method reads are in place
 * before any inject call. Nothing is cached per screen, so each inject call creates a new
 * presenter and, where one is used, a new ApiService.
 */
package com.valberio.shop.component;

import android.app.Activity;

import com.valberio.shop.providers.ActivityFactory;
import com.valberio.shop.providers.ActivityModule;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.ActivityPresenterInjector;
import com.valberio.shop.module.brand.presenter.BrandDetailPresenterImpl;
import com.valberio.shop.module.brand.presenter.BrandHomePresenterImpl;
import com.valberio.shop.module.brand.ui.BrandAct;
import com.valberio.shop.module.brand.ui.BrandDetailAct;
import com.valberio.shop.module.cart.presenter.CheckoutPresenter;
import com.valberio.shop.module.cart.presenter.DeliveryTimePresenter;
import com.valberio.shop.module.cart.presenter.OrderPayPresenter;
import com.valberio.shop.module.cart.presenter.OrderResultPresenter;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.cart.ui.DispatchingAct;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.cart.ui.OrderResultAct;
import com.valberio.shop.module.category.presenter.CategoryDetailPresenter;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.module.center.presenter.CenterPresenter;
import com.valberio.shop.module.center.ui.PurchasingCenterAct;
import com.valberio.shop.module.comment.presenter.CommentEditPresenter;
import com.valberio.shop.module.comment.presenter.MyCommentPresenter;
import com.valberio.shop.module.comment.presenter.SkuCommentPresenter;
import com.valberio.shop.module.comment.ui.CommentAct;
import com.valberio.shop.module.comment.ui.CommentEditAct;
import com.valberio.shop.module.comment.ui.CommentMineAct;
import com.valberio.shop.module.coupon.presenter.CouponDetailPresenter;
import com.valberio.shop.module.coupon.presenter.CouponListPresenter;
import com.valberio.shop.module.coupon.presenter.CouponTabPresenter;
import com.valberio.shop.module.coupon.ui.CouponDetailAct;
import com.valberio.shop.module.coupon.ui.CouponGroupAct;
import com.valberio.shop.module.coupon.ui.CouponListParentAct;
import com.valberio.shop.module.main.presenter.MainPresenter;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.presenter.AddressEditPresenter;
import com.valberio.shop.module.mine.presenter.AddressListPresenter;
import com.valberio.shop.module.mine.presenter.BindPhonePresenter;
import com.valberio.shop.module.mine.presenter.CoinHistoryPresenter;
import com.valberio.shop.module.mine.presenter.InvitationCodePresenter;
import com.valberio.shop.module.mine.presenter.RegisterPresenter;
import com.valberio.shop.module.mine.presenter.ResetPwdPresenter;
import com.valberio.shop.module.mine.presenter.SettingPresenter;
import com.valberio.shop.module.mine.presenter.ThirdLoginPresenter;
import com.valberio.shop.module.mine.presenter.UserInfoPresenter;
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
import com.valberio.shop.module.order.presenter.AfterSaleApplyPresenterImpl;
import com.valberio.shop.module.order.presenter.AfterSaleListPresenterImpl;
import com.valberio.shop.module.order.presenter.CouponBuyPresenter;
import com.valberio.shop.module.order.presenter.OrderDetailPresenter;
import com.valberio.shop.module.order.presenter.OrderDetailPresenterImpl;
import com.valberio.shop.module.order.presenter.OrderTabPresenterImpl;
import com.valberio.shop.module.order.presenter.SurplusResultPresenter;
import com.valberio.shop.module.order.ui.AfterSaleApplyAct;
import com.valberio.shop.module.order.ui.AfterSaleListAct;
import com.valberio.shop.module.order.ui.OrderDetailAct;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.module.order.ui.OrderSignCompletedAct;
import com.valberio.shop.module.order.ui.SurplusResultAct;
import com.valberio.shop.module.order.ui.VPOrderVerifyAct;
import com.valberio.shop.module.other.presenter.SplashPresenter;
import com.valberio.shop.module.other.ui.SplashAct;
import com.valberio.shop.module.product.detail.ProductDetailPresenter;
import com.valberio.shop.module.product.detail.ServiceDescPresenter;
import com.valberio.shop.module.product.ui.ProductDetailAct;
import com.valberio.shop.module.product.ui.ServiceDescAct;
import com.valberio.shop.module.reseller.presenter.ResellerApplyPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerBankPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionListPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionTabPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerDrawOutPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerHomePresenter;
import com.valberio.shop.module.reseller.presenter.ResellerInvitationPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerOrderTabPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerStatusPresenter;
import com.valberio.shop.module.reseller.ui.ResellerAct;
import com.valberio.shop.module.reseller.ui.ResellerApplyAct;
import com.valberio.shop.module.reseller.ui.ResellerBankBindAct;
import com.valberio.shop.module.reseller.ui.ResellerCheckAct;
import com.valberio.shop.module.reseller.ui.ResellerCommissionAct;
import com.valberio.shop.module.reseller.ui.ResellerDrawOutAct;
import com.valberio.shop.module.reseller.ui.ResellerInvitationAct;
import com.valberio.shop.module.reseller.ui.ResellerOrderAct;
import com.valberio.shop.module.reseller.ui.ResellerWithDrawAct;
import com.valberio.shop.module.scan.presenter.ScanPresenter;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.module.search.presenter.SearchPresenter;
import com.valberio.shop.module.search.ui.SearchAct;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements every ActivityInjector overload. Its only state is the two fields set by initialize,
 * and neither is reassigned after construction.
 */
public final class ActivityComponentImpl implements ActivityInjector {
    /**
     * DoubleCheck wraps the module's Activity factory, so the first get() asks the factory once
     * and later calls return that same object for the life of this component.
     */
    private Provider<Activity> activityProvider;

    /**
     * The AppComponent handed to the builder. build has already rejected null, and
     * provideDataRepository reads both data sources from it on every call.
     */
    private AppComponent dependencies;

    /**
     * Private so the builder's checks always run first. initialize copies the builder's
     * references, so later setter calls on the same builder do not change a component that already
     * exists.
     */
    private ActivityComponentImpl(
            ActivityComponentBuilder builder) {
        // Must run before any inject call, because the provide methods dereference dependencies,
        // which only initialize assigns.
        initialize(builder);
    }

    /**
     * Entry point for making a component: call activityModule and dependencies on the result, then
     * build; skipping either setter makes build throw.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Builds a fresh ApiService on each call, passing localDataSource first and remoteApi second.
     * If either AppComponent method returns null, Preconditions.checkNotNull throws
     * NullPointerException with the given message, so a missing source fails during inject. Every
     * data-backed presenter in this class comes through here, so a change to how ApiService is
     * built reaches all of them at once.
     */
    private ApiService provideDataRepository() {
        return new ApiService(Preconditions.checkNotNull(this.dependencies.localDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.dependencies.remoteApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like each provide method below, this creates a new presenter on every call and keeps no
     * reference. A SplashAct injected a second time, for example after being recreated, gets a
     * different SplashPresenter and a different ApiService.
     */
    private SplashPresenter provideSplashPresenter() {
        return new SplashPresenter(provideDataRepository());
    }

    /**
     * LoginAct is served by ThirdLoginPresenter, so the method name, the presenter class and the
     * activity name do not line up; look up pairings by the activity's injectMembers.
     */
    private ThirdLoginPresenter provideLoginPresenter() {
        return new ThirdLoginPresenter(provideDataRepository());
    }

    private RegisterPresenter provideRegisterPresenter() {
        return new RegisterPresenter(provideDataRepository());
    }

    private UserInfoPresenter provideUserInfoPresenter() {
        return new UserInfoPresenter(provideDataRepository());
    }

    /**
     * ForgetPwdAct receives a ResetPwdPresenter from here.
     */
    private ResetPwdPresenter provideForgetPwdPresenter() {
        return new ResetPwdPresenter(provideDataRepository());
    }

    /**
     * BindMobileAct receives a BindPhonePresenter from here.
     */
    private BindPhonePresenter provideBindMobilePresenter() {
        return new BindPhonePresenter(provideDataRepository());
    }

    /**
     * BrandAct gets the home presenter; BrandDetailAct gets the separate detail class from the
     * next method.
     */
    private BrandHomePresenterImpl provideBrandPresenter() {
        return new BrandHomePresenterImpl(provideDataRepository());
    }

    private BrandDetailPresenterImpl provideBrandDetailPresenter() {
        return new BrandDetailPresenterImpl(provideDataRepository());
    }

    private SearchPresenter provideSearchPresenter() {
        return new SearchPresenter(provideDataRepository());
    }

    private CategoryDetailPresenter provideCategoryDetailPresenter() {
        return new CategoryDetailPresenter(provideDataRepository());
    }

    /**
     * PurchasingCenterAct is served by CenterPresenter.
     */
    private CenterPresenter providePurchasingCenterPresenter() {
        return new CenterPresenter(provideDataRepository());
    }

    private ProductDetailPresenter provideProductDetailPresenter() {
        return new ProductDetailPresenter(provideDataRepository());
    }

    private AddressEditPresenter provideAddressEditPresenter() {
        return new AddressEditPresenter(provideDataRepository());
    }

    private AddressListPresenter provideAddressListPresenter() {
        return new AddressListPresenter(provideDataRepository());
    }

    /**
     * CartVerifyAct is served by CheckoutPresenter.
     */
    private CheckoutPresenter provideCartVerifyPresenter() {
        return new CheckoutPresenter(provideDataRepository());
    }

    private OrderResultPresenter provideOrderResultPresenter() {
        return new OrderResultPresenter(provideDataRepository());
    }

    /**
     * OnlinePayAct is served by OrderPayPresenter.
     */
    private OrderPayPresenter provideOnlinePayPresenter() {
        return new OrderPayPresenter(provideDataRepository());
    }

    /**
     * OrderDetailAct gets OrderDetailPresenterImpl, while the next method gives
     * OrderSignCompletedAct the differently named OrderDetailPresenter class; check which of the
     * two a change should touch.
     */
    private OrderDetailPresenterImpl provideOrderDetailPresenter() {
        return new OrderDetailPresenterImpl(provideDataRepository());
    }

    private OrderDetailPresenter provideOrderSignCompletedPresenter() {
        return new OrderDetailPresenter(provideDataRepository());
    }

    private SettingPresenter provideSettingPresenter() {
        return new SettingPresenter(provideDataRepository());
    }

    private ResellerApplyPresenter provideResellerApplyPresenter() {
        return new ResellerApplyPresenter(provideDataRepository());
    }

    /**
     * MineCoinAct is served by CoinHistoryPresenter.
     */
    private CoinHistoryPresenter provideMineCoinPresenter() {
        return new CoinHistoryPresenter(provideDataRepository());
    }

    /**
     * ResellerAct is served by ResellerHomePresenter.
     */
    private ResellerHomePresenter provideResellerPresenter() {
        return new ResellerHomePresenter(provideDataRepository());
    }

    private ResellerInvitationPresenter provideResellerInvitationPresenter() {
        return new ResellerInvitationPresenter(provideDataRepository());
    }

    /**
     * ResellerBankBindAct is served by ResellerBankPresenter.
     */
    private ResellerBankPresenter provideResellerBankBindPresenter() {
        return new ResellerBankPresenter(provideDataRepository());
    }

    private ResellerDrawOutPresenter provideResellerDrawOutPresenter() {
        return new ResellerDrawOutPresenter(provideDataRepository());
    }

    /**
     * ResellerWithDrawAct is served by ResellerCommissionListPresenter, which lists withdrawals
     * for type 1.
     */
    private ResellerCommissionListPresenter provideResellerWithDrawPresenter() {
        return new ResellerCommissionListPresenter(provideDataRepository());
    }

    private InvitationCodePresenter provideInvitationCodePresenter() {
        return new InvitationCodePresenter(provideDataRepository());
    }

    private MainPresenter provideMainPresenter() {
        return new MainPresenter(provideDataRepository());
    }

    /**
     * DispatchingAct is served by DeliveryTimePresenter.
     */
    private DeliveryTimePresenter provideDispatchingPresenter() {
        return new DeliveryTimePresenter(provideDataRepository());
    }

    private ServiceDescPresenter provideServiceDescPresenter() {
        return new ServiceDescPresenter(provideDataRepository());
    }

    /**
     * CommentAct gets SkuCommentPresenter and CommentMineAct gets MyCommentPresenter from the next
     * method; they are different classes.
     */
    private SkuCommentPresenter provideCommentPresenter() {
        return new SkuCommentPresenter(provideDataRepository());
    }

    private MyCommentPresenter provideCommentMinePresenter() {
        return new MyCommentPresenter(provideDataRepository());
    }

    private CommentEditPresenter provideCommentEditPresenter() {
        return new CommentEditPresenter(provideDataRepository());
    }

    /**
     * ScanCaptureActivity is served by ScanPresenter.
     */
    private ScanPresenter provideScanCapturePresenter() {
        return new ScanPresenter(provideDataRepository());
    }

    private AfterSaleApplyPresenterImpl provideAfterSaleApplyPresenter() {
        return new AfterSaleApplyPresenterImpl(provideDataRepository());
    }

    private AfterSaleListPresenterImpl provideAfterSaleListPresenter() {
        return new AfterSaleListPresenterImpl(provideDataRepository());
    }

    /**
     * CouponGroupAct is served by CouponListPresenter; CouponListParentAct uses a different,
     * argument-free presenter.
     */
    private CouponListPresenter provideCouponGroupPresenter() {
        return new CouponListPresenter(provideDataRepository());
    }

    private CouponDetailPresenter provideCouponDetailPresenter() {
        return new CouponDetailPresenter(provideDataRepository());
    }

    /**
     * VPOrderVerifyAct is served by CouponBuyPresenter.
     */
    private CouponBuyPresenter provideVPOrderVerifyPresenter() {
        return new CouponBuyPresenter(provideDataRepository());
    }

    private SurplusResultPresenter provideSurplusResultPresenter() {
        return new SurplusResultPresenter(provideDataRepository());
    }

    /**
     * Called once, from the constructor. ActivityFactory.create receives the module now, but
     * DoubleCheck waits until the provider's first get() before asking the factory for an
     * Activity. Assigning dependencies here is what lets every later provide call reach the
     * AppComponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityComponentBuilder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
        this.dependencies = builder.dependencies;
    }

    /**
     * The compiler picks each inject overload from the argument's declared type. Each one only
     * forwards to the matching injectMembers and drops the instance it returns, so setPresenter
     * has been called by the time inject returns.
     */
    @Override
    public void inject(SplashAct target) {
        injectMembers(target);
    }

    /**
     * Pairs with the injectMembers that uses provideLoginPresenter, which yields a
     * ThirdLoginPresenter.
     */
    @Override
    public void inject(LoginAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(RegisterAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(UserInfoAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ForgetPwdAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(BindMobileAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(BrandAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(BrandDetailAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(SearchAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CategoryDetailAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(PurchasingCenterAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ProductDetailAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(AddressEditAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(AddressListAct target) {
        injectMembers(target);
    }

    /**
     * This screen's presenter is built without an ApiService; see its injectMembers.
     */
    @Override
    public void inject(OrderListParentAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CartVerifyAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(OrderResultAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(OnlinePayAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(OrderDetailAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(OrderSignCompletedAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(SettingAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerApplyAct target) {
        injectMembers(target);
    }

    /**
     * Like OrderListParentAct, this screen receives an argument-free presenter.
     */
    @Override
    public void inject(ResellerCheckAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(MineCoinAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerOrderAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerInvitationAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerCommissionAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerBankBindAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ResellerDrawOutAct target) {
        injectMembers(target);
    }

    /**
     * Reaches ResellerCommissionListPresenter through provideResellerWithDrawPresenter, not a
     * presenter named after the activity.
     */
    @Override
    public void inject(ResellerWithDrawAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(InvitationCodeAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(MainActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(DispatchingAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ServiceDescAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CommentAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CommentMineAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CommentEditAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(ScanCaptureActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(AfterSaleApplyAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(AfterSaleListAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CouponGroupAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(CouponDetailAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(VPOrderVerifyAct target) {
        injectMembers(target);
    }

    /**
     * Also receives an argument-free presenter, unlike CouponGroupAct and CouponDetailAct.
     */
    @Override
    public void inject(CouponListParentAct target) {
        injectMembers(target);
    }

    @Override
    public void inject(SurplusResultAct target) {
        injectMembers(target);
    }

    /**
     * Sets the pattern for every injectMembers overload: build the presenter through its provide
     * method, pass it with the activity to setPresenter, and return the same instance. There is no
     * null check here, so a null instance reaches setPresenter unchanged. Trace: inject(splash)
     * calls this, provideSplashPresenter calls provideDataRepository, which reads
     * localDataSource() and remoteApi(), builds ApiService, and wraps it in a SplashPresenter that
     * goes to setPresenter.
     */
    private SplashAct injectMembers(SplashAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideSplashPresenter());
        return instance;
    }

    private LoginAct injectMembers(LoginAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideLoginPresenter());
        return instance;
    }

    private RegisterAct injectMembers(RegisterAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideRegisterPresenter());
        return instance;
    }

    private UserInfoAct injectMembers(UserInfoAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideUserInfoPresenter());
        return instance;
    }

    private ForgetPwdAct injectMembers(ForgetPwdAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideForgetPwdPresenter());
        return instance;
    }

    private BindMobileAct injectMembers(BindMobileAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideBindMobilePresenter());
        return instance;
    }

    private BrandAct injectMembers(BrandAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideBrandPresenter());
        return instance;
    }

    private BrandDetailAct injectMembers(BrandDetailAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideBrandDetailPresenter());
        return instance;
    }

    private SearchAct injectMembers(SearchAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideSearchPresenter());
        return instance;
    }

    private CategoryDetailAct injectMembers(CategoryDetailAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCategoryDetailPresenter());
        return instance;
    }

    private PurchasingCenterAct injectMembers(PurchasingCenterAct instance) {
        ActivityPresenterInjector.setPresenter(instance, providePurchasingCenterPresenter());
        return instance;
    }

    private ProductDetailAct injectMembers(ProductDetailAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideProductDetailPresenter());
        return instance;
    }

    private AddressEditAct injectMembers(AddressEditAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideAddressEditPresenter());
        return instance;
    }

    private AddressListAct injectMembers(AddressListAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideAddressListPresenter());
        return instance;
    }

    /**
     * OrderTabPresenterImpl is constructed directly with no arguments, so provideDataRepository is
     * not called and this screen's presenter gets no ApiService. The AppComponent is not touched
     * when this screen is injected.
     */
    private OrderListParentAct injectMembers(OrderListParentAct instance) {
        ActivityPresenterInjector.setPresenter(instance, new OrderTabPresenterImpl());
        return instance;
    }

    private CartVerifyAct injectMembers(CartVerifyAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCartVerifyPresenter());
        return instance;
    }

    private OrderResultAct injectMembers(OrderResultAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideOrderResultPresenter());
        return instance;
    }

    private OnlinePayAct injectMembers(OnlinePayAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideOnlinePayPresenter());
        return instance;
    }

    /**
     * Uses the Impl class, unlike OrderSignCompletedAct below.
     */
    private OrderDetailAct injectMembers(OrderDetailAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideOrderDetailPresenter());
        return instance;
    }

    private OrderSignCompletedAct injectMembers(OrderSignCompletedAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideOrderSignCompletedPresenter());
        return instance;
    }

    private SettingAct injectMembers(SettingAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideSettingPresenter());
        return instance;
    }

    private ResellerApplyAct injectMembers(ResellerApplyAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerApplyPresenter());
        return instance;
    }

    /**
     * ResellerCheckAct receives a no-argument ResellerStatusPresenter rather than one built on
     * ApiService, unlike ResellerApplyAct just above.
     */
    private ResellerCheckAct injectMembers(ResellerCheckAct instance) {
        ActivityPresenterInjector.setPresenter(instance, new ResellerStatusPresenter());
        return instance;
    }

    private MineCoinAct injectMembers(MineCoinAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideMineCoinPresenter());
        return instance;
    }

    private ResellerAct injectMembers(ResellerAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerPresenter());
        return instance;
    }

    /**
     * ResellerOrderTabPresenter is also built with no arguments, so injecting this screen reads no
     * data source.
     */
    private ResellerOrderAct injectMembers(ResellerOrderAct instance) {
        ActivityPresenterInjector.setPresenter(instance, new ResellerOrderTabPresenter());
        return instance;
    }

    private ResellerInvitationAct injectMembers(ResellerInvitationAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerInvitationPresenter());
        return instance;
    }

    /**
     * Gets an argument-free tab presenter, while ResellerWithDrawAct below gets a
     * ResellerCommissionListPresenter built on ApiService.
     */
    private ResellerCommissionAct injectMembers(ResellerCommissionAct instance) {
        ActivityPresenterInjector.setPresenter(instance, new ResellerCommissionTabPresenter());
        return instance;
    }

    private ResellerBankBindAct injectMembers(ResellerBankBindAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerBankBindPresenter());
        return instance;
    }

    private ResellerDrawOutAct injectMembers(ResellerDrawOutAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerDrawOutPresenter());
        return instance;
    }

    /**
     * The provide method called here builds a new ResellerCommissionListPresenter on each call, so
     * this screen never shares a presenter instance with any other.
     */
    private ResellerWithDrawAct injectMembers(ResellerWithDrawAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideResellerWithDrawPresenter());
        return instance;
    }

    private InvitationCodeAct injectMembers(InvitationCodeAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideInvitationCodePresenter());
        return instance;
    }

    /**
     * MainActivity is injected the same way as the other data-backed screens, with a new
     * MainPresenter and ApiService per call.
     */
    private MainActivity injectMembers(MainActivity instance) {
        ActivityPresenterInjector.setPresenter(instance, provideMainPresenter());
        return instance;
    }

    private DispatchingAct injectMembers(DispatchingAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideDispatchingPresenter());
        return instance;
    }

    private ServiceDescAct injectMembers(ServiceDescAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideServiceDescPresenter());
        return instance;
    }

    private CommentAct injectMembers(CommentAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCommentPresenter());
        return instance;
    }

    private CommentMineAct injectMembers(CommentMineAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCommentMinePresenter());
        return instance;
    }

    private CommentEditAct injectMembers(CommentEditAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCommentEditPresenter());
        return instance;
    }

    private ScanCaptureActivity injectMembers(ScanCaptureActivity instance) {
        ActivityPresenterInjector.setPresenter(instance, provideScanCapturePresenter());
        return instance;
    }

    private AfterSaleApplyAct injectMembers(AfterSaleApplyAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideAfterSaleApplyPresenter());
        return instance;
    }

    private AfterSaleListAct injectMembers(AfterSaleListAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideAfterSaleListPresenter());
        return instance;
    }

    private CouponGroupAct injectMembers(CouponGroupAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCouponGroupPresenter());
        return instance;
    }

    private CouponDetailAct injectMembers(CouponDetailAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideCouponDetailPresenter());
        return instance;
    }

    private VPOrderVerifyAct injectMembers(VPOrderVerifyAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideVPOrderVerifyPresenter());
        return instance;
    }

    /**
     * CouponTabPresenter is built with no arguments, making this the last of the screens whose
     * presenter gets no ApiService.
     */
    private CouponListParentAct injectMembers(CouponListParentAct instance) {
        ActivityPresenterInjector.setPresenter(instance, new CouponTabPresenter());
        return instance;
    }

    /**
     * Closes the injectMembers overloads. Each one returns the same activity it received, though
     * the inject methods ignore that value.
     */
    private SurplusResultAct injectMembers(SurplusResultAct instance) {
        ActivityPresenterInjector.setPresenter(instance, provideSurplusResultPresenter());
        return instance;
    }

    /**
     * Collects the two required inputs. Both setters reject null right away and return this for
     * chaining. A setter called twice keeps the last value, and one builder can build several
     * components that share the same module and AppComponent.
     */
    public static final class ActivityComponentBuilder {
        private ActivityModule activityModule;

        private AppComponent dependencies;


        private ActivityComponentBuilder() {
        }

        /**
         * Checks activityModule before dependencies, so when both are missing the exception names
         * ActivityModule. For example, builder().dependencies(app).build() throws
         * IllegalStateException with ActivityModule's canonical name followed by " must be set".
         */
        public ActivityInjector build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than later in build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The AppComponent given here is kept by reference, and its localDataSource and remoteApi
         * are called again on every data-backed inject, not once at build.
         */
        public ActivityComponentBuilder dependencies(AppComponent appComponent) {
            this.dependencies = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
