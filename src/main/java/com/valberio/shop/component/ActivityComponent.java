/*
 * Gives each listed fragment type its presenter. An inject call picks a private injectX method by
 * the fragment's type, and that method builds a fresh presenter and hands it to
 * FragmentPresenterInjector.setPresenter. Nearly every presenter receives a new ApiService
 * assembled from the AppComponent's localDataSource and remoteApi, so the AppComponent decides
 * whether those two parts are shared. Instances are made only through ActivityComponentBuilder,
 * which demands both a FragmentModule and an AppComponent before build. The component keeps just
 * the AppComponent and a cached Activity provider taken from the FragmentModule.
 */
package com.valberio.shop.component;

import android.app.Activity;

import com.valberio.shop.providers.FragmentActivityFactory;
import com.valberio.shop.providers.FragmentModule;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.FragmentPresenterInjector;
import com.valberio.shop.module.cart.presenter.CartPresenter;
import com.valberio.shop.module.cart.ui.CartFragment;
import com.valberio.shop.module.category.presenter.CategoryPresenter;
import com.valberio.shop.module.category.ui.CategoryFragment;
import com.valberio.shop.module.coupon.presenter.CouponListPresenter2;
import com.valberio.shop.module.coupon.ui.CouponListFragment;
import com.valberio.shop.module.main.presenter.HomeFragmentPresenter;
import com.valberio.shop.module.main.presenter.HomePresenter;
import com.valberio.shop.module.main.ui.HomeFragment;
import com.valberio.shop.module.main.ui.ServiceInfoFragment;
import com.valberio.shop.module.mine.presenter.CaptchaLoginPresenter;
import com.valberio.shop.module.mine.presenter.MinePresenter;
import com.valberio.shop.module.mine.presenter.PwdLoginPresenter;
import com.valberio.shop.module.mine.ui.LoginByMobileFragment;
import com.valberio.shop.module.mine.ui.LoginByPwdFragment;
import com.valberio.shop.module.mine.ui.MineFragment;
import com.valberio.shop.module.order.presenter.FreeLoansPresenter;
import com.valberio.shop.module.order.presenter.OrderListPresenter;
import com.valberio.shop.module.order.presenter.OrderReceivedPresenter;
import com.valberio.shop.module.order.ui.FreeLoansDialogFrag;
import com.valberio.shop.module.order.ui.OrderListFragment;
import com.valberio.shop.module.order.ui.OrderReceivedDialogFrag;
import com.valberio.shop.module.product.detail.RecomProductPresenter;
import com.valberio.shop.module.product.ui.RecomProductFragment;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionListPresenter;
import com.valberio.shop.module.reseller.presenter.ResellerOrderPresenter;
import com.valberio.shop.module.reseller.ui.ResellerCommissionFragment;
import com.valberio.shop.module.reseller.ui.ResellerOrderFragment;
import com.valberio.shop.module.sku.presenter.SkuChoosePresenter;
import com.valberio.shop.module.sku.ui.SkuChooseDialogFrag;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponent implements ActivityInjector2 {
  /**
   * Source of the two ApiService parts; set once in initialize from the builder, which has already
   * rejected null.
   */
  private AppComponent appProvider;

  /**
   * Wraps the FragmentModule's activity lookup in DoubleCheck, so the first get() fetches the
   * activity and later calls return that same object.
   */
  private Provider<Activity> activityProvider;

  /**
   * Private so that only ActivityComponentBuilder.build, after its null checks, can create a
   * component.
   */
  private ActivityComponent(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Builds a new ApiService on every call, passing the local store first and the remote API
   * second; checkNotNull throws NullPointerException with the given message if either AppComponent
   * method returns null. With AppComponent2 both parts come from DoubleCheck providers, so every
   * ApiService built here wraps the same two underlying objects.
   */
  private ApiService createDependencies() {
    return new ApiService(Preconditions.checkNotNull(appProvider.localDataSource(),
        "Cannot return null from a non-@Nullable component method")
        , Preconditions.checkNotNull(appProvider.remoteApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each createX method below follows the same pattern: one new presenter around one new
   * ApiService, so no two presenters share an ApiService object.
   */
  private HomeFragmentPresenter createHomePresenter() {
    return new HomeFragmentPresenter(createDependencies());
  }

  private SkuChoosePresenter createSkuChoosePresenter() {
    return new SkuChoosePresenter(createDependencies());
  }

  private CategoryPresenter createCategoryPresenter() {
    return new CategoryPresenter(createDependencies());
  }

  private MinePresenter createMinePresenter() {
    return new MinePresenter(createDependencies());
  }

  private CaptchaLoginPresenter createLoginByMobilePresenter() {
    return new CaptchaLoginPresenter(createDependencies());
  }

  private PwdLoginPresenter createLoginByPwdPresenter() {
    return new PwdLoginPresenter(createDependencies());
  }

  private CartPresenter createCartPresenter() {
    return new CartPresenter(createDependencies());
  }

  private OrderListPresenter createOrderListPresenter() {
    return new OrderListPresenter(createDependencies());
  }

  private ResellerOrderPresenter createResellerOrderPresenter() {
      return new ResellerOrderPresenter(createDependencies());
  }

    private ResellerCommissionListPresenter createResellerCommissionPresenter() {
        return new ResellerCommissionListPresenter(createDependencies());
    }

    /**
     * ServiceInfoFragment gets a HomePresenter, a different class from the HomeFragmentPresenter
     * that HomeFragment receives.
     */
    private HomePresenter createServiceInfoPresenter() {
        return new HomePresenter(createDependencies());
    }

    private RecomProductPresenter createRecomProductPresenter() {
        return new RecomProductPresenter(createDependencies());
    }

    private CouponListPresenter2 createCouponListPresenter() {
        return new CouponListPresenter2(createDependencies());
    }

    private OrderReceivedPresenter createOrderReceivedPresenter() {
        return new OrderReceivedPresenter(createDependencies());
    }



  /**
   * Only copies references; no Activity is fetched here. It is looked up on the first
   * activityProvider.get(), and if the fragment is not attached at that moment
   * FragmentActivityFactory throws NullPointerException.
   */
  private void initialize(final ActivityComponentBuilder builder) {

    this.activityProvider =
        DoubleCheck.provider(
            FragmentActivityFactory.create(builder.fragmentModule));

    this.appProvider = builder.appComponent;
  }

  /**
   * Each inject overload forwards to the matching private injectX method; Java selects the
   * overload from the argument's compile-time type, so the caller must pass a reference typed as
   * one of these fragment classes or a subclass.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(SkuChooseDialogFrag fragment) {
    injectSkuChooseDialogFrag(fragment);
  }

  @Override
  public void inject(CategoryFragment fragment) {
    injectCategoryFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(LoginByMobileFragment fragment) {
    injectLoginByMobileFragment(fragment);
  }

  @Override
  public void inject(LoginByPwdFragment fragment) {
    injectLoginByPwdFragment(fragment);
  }

  @Override
  public void inject(CartFragment fragment) {
    injectCartFragment(fragment);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    injectOrderListFragment(fragment);
  }

  @Override
  public void inject(ResellerOrderFragment fragment) {
    injectResellerOrderFragment(fragment);
  }

    @Override
    public void inject(ResellerCommissionFragment fragment) {
      injectResellerCommissionFragment(fragment);
    }

    @Override
    public void inject(ServiceInfoFragment fragment) {
      injectServiceInfoFragment(fragment);
    }

    @Override
    public void inject(RecomProductFragment fragment) {
        injectRecomProductFragment(fragment);
    }

    @Override
    public void inject(CouponListFragment fragment) {
        injectCouponListFragment(fragment);
    }

    @Override
    public void inject(OrderReceivedDialogFrag fragment) {
        injectOrderReceivedDialogFrag(fragment);
    }

    @Override
    public void inject(FreeLoansDialogFrag fragment) {
        injectFreeLoansDialogFrag(fragment);
    }



    /**
     * Runs once per inject call; injecting the same fragment again builds and passes a second,
     * separate presenter. The returned fragment is the same object that was passed in.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createHomePresenter());
    return fragment;
  }

  private SkuChooseDialogFrag injectSkuChooseDialogFrag(SkuChooseDialogFrag fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createSkuChoosePresenter());
    return fragment;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createCategoryPresenter());
    return fragment;
  }

  private MineFragment injectMineFragment(MineFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createMinePresenter());
    return fragment;
  }

  private LoginByMobileFragment injectLoginByMobileFragment(LoginByMobileFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createLoginByMobilePresenter());
    return fragment;
  }

  private LoginByPwdFragment injectLoginByPwdFragment(LoginByPwdFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createLoginByPwdPresenter());
    return fragment;
  }

  private CartFragment injectCartFragment(CartFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createCartPresenter());
    return fragment;
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createOrderListPresenter());
    return fragment;
  }

  private ResellerOrderFragment injectResellerOrderFragment(ResellerOrderFragment fragment) {
    FragmentPresenterInjector.setPresenter(fragment, createResellerOrderPresenter());
    return fragment;
  }

    private ResellerCommissionFragment injectResellerCommissionFragment(ResellerCommissionFragment fragment) {
        FragmentPresenterInjector.setPresenter(fragment, createResellerCommissionPresenter());
        return fragment;
    }

    private ServiceInfoFragment injectServiceInfoFragment(ServiceInfoFragment fragment) {
        FragmentPresenterInjector.setPresenter(fragment, createServiceInfoPresenter());
        return fragment;
    }

    private RecomProductFragment injectRecomProductFragment(RecomProductFragment fragment) {
        FragmentPresenterInjector.setPresenter(fragment, createRecomProductPresenter());
        return fragment;
    }

    private CouponListFragment injectCouponListFragment(CouponListFragment fragment) {
        FragmentPresenterInjector.setPresenter(fragment, createCouponListPresenter());
        return fragment;
    }

    private OrderReceivedDialogFrag injectOrderReceivedDialogFrag(OrderReceivedDialogFrag fragment) {
        FragmentPresenterInjector.setPresenter(fragment, createOrderReceivedPresenter());
        return fragment;
    }

    /**
     * FreeLoansPresenter shows only the dialog's arguments, so it is built without ApiService.
     */
    private FreeLoansDialogFrag injectFreeLoansDialogFrag(FreeLoansDialogFrag fragment) {
        FragmentPresenterInjector.setPresenter(fragment, new FreeLoansPresenter());
        return fragment;
    }


    /**
     * Collects the two required inputs; each setter rejects null at once with
     * NullPointerException, and build rejects a module that was never set with
     * IllegalStateException naming its class.
     */
    public static final class ActivityComponentBuilder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    /**
     * Both checks run before construction, so a component never exists with a null FragmentModule
     * or AppComponent; unlike AppComponentBuilder, no default is filled in for either.
     */
    public ActivityInjector2 build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new com.valberio.shop.component.ActivityComponent(this);
    }

    /**
     * Returns this so calls can chain, e.g.
     * builder().setFragmentModule(m).setAppComponent(a).build().
     */
    public ActivityComponentBuilder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
