/*
 * Loads the group coupon list into one CouponGroupAdapter and keeps every row's countdown moving.
 * After a non-empty load, a one-second timer posts RxBus code 1033. The handler from
 * registerRefreshBus then subtracts one second from each coupon's time and has the adapter rebind
 * all rows, which redraws the countdowns. init wires the list and bus handler and starts the first
 * load; pull-to-refresh loads again and restarts the timer.
 */
package com.valberio.shop.module.coupon.presenter;

import android.support.v7.widget.RecyclerView;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CouponBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.coupon.adapter.CouponGroupAdapter;
import com.valberio.shop.module.coupon.contract.CouponListContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.WxShareUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponListPresenter extends BasePresenter<CouponListContract.View2>
    implements com.landaria.panel.SlidingPanel.OnRefreshListener, CouponListContract.Presenter {

  private BaseActivity activity;
  private ApiService apiService;
  private CustomRecyclerView recyclerView;
  private CouponGroupAdapter couponAdapter;
  /**
   * The running tick timer, kept so each new load can stop it before starting another.
   */
  private io.reactivex.disposables.Disposable refreshDisposable;

  public CouponListPresenter(ApiService apiService) {
    this.apiService = apiService;
  }

  public void init() {
    activity = view.getHostActivity();
    recyclerView = view.getRecyclerView();
    recyclerView.getRecyclerView().setBackgroundResource(R.color.transparent);
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
    recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.getRecyclerView().setRecycledViewPool(viewPool);
    viewPool.setMaxRecycledViews(0, 10);
    com.alibaba.android.vlayout.DelegateAdapter delegateAdapter =
        new com.alibaba.android.vlayout.DelegateAdapter(layoutManager);

    List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters =
        new LinkedList<>();
    // The adapter starts with no data; showCoupons fills it.
    couponAdapter = new CouponGroupAdapter(activity, null);
    adapters.add(couponAdapter);
    delegateAdapter.setAdapters(adapters);

    recyclerView.getRecyclerView().setAdapter(delegateAdapter);
    recyclerView.setRefreshListener(this);
    // The handler is registered before the first load, so it is listening by the time any timer
    // posts.
    registerRefreshBus();
    loadCoupons();
  }

  public void loadCoupons() {
    addDisposable(
        apiService
            .listGroupCoupons()
              .compose(RxTransformers.applySchedulers())
              .compose(RxTransformers.extractData())
              .subscribeWith(
                  new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object couponBeanList) {
                      showCoupons((List<CouponBean>) couponBeanList);
                    }
                  }));
  }

  /**
   * An empty or null list shows the data_empty message and does not start a timer; a timer from an
   * earlier load keeps ticking on the adapter's old data. The refresh indicator is finished in
   * both cases.
   */
  public void showCoupons(List<CouponBean> couponBeanList) {
    if (StringUtils.isEmptyList(couponBeanList)) {
      recyclerView.showError(R.string.data_empty);
    } else {
      couponAdapter.setData(couponBeanList);
      startRefreshTimer();
      recyclerView.showContent();
    }
    recyclerView.finishRefresh();
  }

  public void shareGroupHome() {
    // Skipped silently without stored user info, since the invitation code comes from it.
    if (StringUtils.isEmpty(apiService.getUserInfo())) {
      return;
    }
    UserBean user = StringUtils.fromJson(apiService.getUserInfo(), UserBean.class);
    String encode = "/pages/groupBookHome/groupBookHome?invitationCode="
        + user.getInvitationCode();
    WxShareUtils
        .shareMiniProgram(activity, encode, activity.getString(R.string.coupon_share_group_title));
  }

  @Override
  public void onRefresh() {
    loadCoupons();
  }

  @Override
  public void onLoadMore() {

  }

  public void startRefreshTimer() {
    // Disposing the old timer first keeps one 1033 tick per second; two timers would make the
    // countdowns drop two seconds each second.
    if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
      refreshDisposable.dispose();
    }
    // No take limit is applied, so the ticks continue until this disposable is disposed.
    refreshDisposable =
        Flowable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribeWith(
                new ErrorSubscriber(view) {
                  @Override
                  public void onNext(Object time) {
                    tick((Long) time);
                  }

                  public void tick(Long tick) {
                    RxBus.getInstance()
                        .post(
                            new RxBusMessage(1033));
                  }

                  // A timer failure still posts one 1033, giving one more decrement.
                  @Override
                  public void onError(Throwable t) {
                    RxBus.getInstance()
                        .post(new RxBusMessage(1033));
                  }
                });
    addDisposable(refreshDisposable);
  }

  /**
   * Only code 1033 is acted on; other RxBusMessage codes pass through untouched.
   */
  public void registerRefreshBus() {
    subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
      @Override
      public void accept(RxBusMessage msg) throws Exception {
        if (msg.getRxBizCode() == 1033) {
          List<CouponBean> datas = couponAdapter.getData();
          if (!StringUtils.isEmptyList(datas)) {
            for (CouponBean data : datas) {
              // Times keep falling below zero, and the adapter shows any time of zero or less as
              // over. For example 61 becomes 59 after two ticks and shows 0 hours, 0 minutes, 59
              // seconds.
              data.setTime(data.getTime() - 1);
            }
            // Rebinds every row with a payload of 0 instead of replacing the data.
            couponAdapter.notifyItemRangeChanged(0, datas.size(), 0);
          }
        }
      }
    });
  }
}
