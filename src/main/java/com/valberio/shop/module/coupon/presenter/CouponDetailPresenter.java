/*
 * Loads one group coupon's detail, shows it in four stacked list sections, then counts down its
 * remaining time. Each second the timer posts an RxBus message with code 1022, carrying the
 * seconds left or, at the end, no text. The handler that registerCountdownBus installs turns these
 * into days, hours, minutes and seconds, or switches the screen to its ended state. init must run
 * first, and the detail stored by showDetail is what openVerifyPage, shareGroupBook and the ended
 * state read.
 */
package com.valberio.shop.module.coupon.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CouponBean;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.coupon.adapter.CouponDetailMoreAdapter;
import com.valberio.shop.module.coupon.adapter.CouponDetailUsersAdapter;
import com.valberio.shop.module.coupon.adapter.CouponDetailStateAdapter;
import com.valberio.shop.module.coupon.adapter.CouponDetailProductAdapter;
import com.valberio.shop.module.coupon.contract.CouponDetailContract;
import com.valberio.shop.module.order.ui.VPOrderVerifyAct;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.WxShareUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponDetailPresenter extends BasePresenter<CouponDetailContract.View2>
    implements com.landaria.panel.SlidingPanel.OnRefreshListener, CouponDetailContract.Presenter {
  private BaseActivity activity;
  private ApiService apiService;
  private CustomRecyclerView recyclerView;
  private CouponBean coupon;
  private CouponDetailProductAdapter titleAdapter;
  private CouponDetailStateAdapter infoAdapter;
  private CouponDetailUsersAdapter imagesAdapter;
  private CouponDetailMoreAdapter actionAdapter;
  /**
   * Null until showDetail receives a non-null detail; openVerifyPage passes it as is, and
   * shareGroupBook does nothing while it is null.
   */
  private CouponDetailBean detail;
  /**
   * Kept separately from the other disposables so startCountdown can stop the previous timer
   * before starting a new one.
   */
  private io.reactivex.disposables.Disposable countdownDisposable;

  public CouponDetailPresenter(ApiService apiService) {
    this.apiService = apiService;
  }

  /**
   * Must run before any other method here, since it sets activity, recyclerView and the four
   * section adapters they all use.
   */
  public void init(Intent intent) {
    activity = view.getHostActivity();
    recyclerView = view.getRecyclerView();
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
    recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.getRecyclerView().setRecycledViewPool(viewPool);
    // Up to ten recycled views of view type 0 are kept in the pool.
    viewPool.setMaxRecycledViews(0, 10);
    com.alibaba.android.vlayout.DelegateAdapter delegateAdapter =
        new com.alibaba.android.vlayout.DelegateAdapter(layoutManager);

    List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters =
        new LinkedList<>();
    titleAdapter = new CouponDetailProductAdapter(activity, null);
    infoAdapter = new CouponDetailStateAdapter(activity, null);
    imagesAdapter = new CouponDetailUsersAdapter(activity, null);
    actionAdapter = new CouponDetailMoreAdapter(activity, null, this);
    // The order added here is the top-to-bottom order of the sections: product, state, users, then
    // more.
    adapters.add(titleAdapter);
    adapters.add(infoAdapter);
    adapters.add(imagesAdapter);
    adapters.add(actionAdapter);
    delegateAdapter.setAdapters(adapters);

    recyclerView.getRecyclerView().setAdapter(delegateAdapter);
    recyclerView.setRefreshListener(this);
    // Kept so onRefresh() can reload the same coupon. Without this extra, no request is made.
    coupon = intent.getParcelableExtra("extra_source");
    if (coupon != null) {
      loadDetail(coupon);
    }
    // The 1022 handler is registered even when no coupon was passed, so it is in place before any
    // countdown message can be posted.
    registerCountdownBus();
  }

  /**
   * The detail is requested by the coupon's group coupon id and coupon id; a successful response
   * goes to showDetail from the subscriber's onNext.
   */
  public void loadDetail(CouponBean coupon) {
    addDisposable(apiService
        .getGroupCouponDetail(coupon.getGroupCouponId(), coupon.getCouponId())
          .compose(RxTransformers.applySchedulers())
          .compose(RxTransformers.extractData())
          .subscribeWith(
              new ErrorSubscriber(view) {
                @Override
                public void onNext(Object couponDetailBean) {
                  showDetail((CouponDetailBean) couponDetailBean);
                }
              }));
  }

  /**
   * A null detail shows the loading error and leaves the old detail, adapters and timer as they
   * were; either way the pull-to-refresh indicator is finished.
   */
  public void showDetail(CouponDetailBean detail) {
    if (detail != null) {
      this.detail = detail;
      titleAdapter.setItem(detail);
      infoAdapter.setItem(detail);
      // fixed 18 slots for the group member avatars
      List images = Arrays.asList(new String[18]);
      // Avatars fill the slots from index 0 and the rest stay null: five images leave slots 5 to
      // 17 empty.
      List detailImages = detail.getUserImages();
      if (!StringUtils.isEmptyList(detail.getUserImages())) {
        for (int i = 0; i < detailImages.size(); i++) {
          images.set(i, detailImages.get(i));
        }
      }
      imagesAdapter.setData(images);
      actionAdapter.setItem(detail);
      recyclerView.showContent();
      // Called on every successful load, including refreshes, so the countdown restarts from the
      // freshly loaded time.
      startCountdown(detail);
    } else {
      view.getRecyclerView().showLoadingError();
    }
    view.getRecyclerView().finishRefresh();
  }

  /**
   * Opens the order verify screen with the currently shown detail as the extra_source extra.
   */
  public void openVerifyPage() {
    Intent intent = new Intent(activity, VPOrderVerifyAct.class);
    intent.putExtra("extra_source", detail);
    activity.startActivity(intent);
  }

  public void shareGroupBook() {
    // Without stored user info the share is skipped silently, because the invitation code comes
    // from the stored user JSON.
    if (StringUtils.isEmpty(apiService.getUserInfo())) {
      return;
    }
    UserBean user = StringUtils.fromJson(apiService.getUserInfo(), UserBean.class);
    if (detail != null) {
      // Each placeholder is swapped for a detail value: a group coupon id of 7 and a coupon id of
      // 3 give groupCouponId=7&couponId=3 in the shared path.
      String encode = "/pages/groupBookDetail/groupBookDetail?groupCouponId=x1&couponId=x2&name=x3&invitationCode=x4"
          .replace("x1", String.valueOf(detail.getGroupCouponId()))
          .replace("x2", String.valueOf(detail.getCouponId()))
          .replace("x3", detail.getName())
          .replace("x4", user.getInvitationCode());
      WxShareUtils.shareMiniProgram(activity, encode, detail.getName());
    }
  }

  @Override
  public void onRefresh() {
    // Reloads the coupon that came with the starting intent.
    loadDetail(coupon);
  }

  /**
   * The detail has a single page, so loading more does nothing.
   */
  @Override
  public void onLoadMore() {

  }

  /**
   * A null, zero or negative time posts 1022 with no text right away, which the bus handler treats
   * as ended.
   * A running countdown is disposed first, so a reload never leaves two timers posting.
   */
  public void startCountdown(final CouponDetailBean detail) {
    if (detail != null) {
      if (detail.getTime() != null && detail.getTime() > 0) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
          countdownDisposable.dispose();
        }
        // take caps the ticks at the starting time, so a start of 90 emits ticks 0 to 89 and the
        // last one posts the ended message.
        countdownDisposable =
            Flowable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .take(detail.getTime())
                .subscribeWith(
                    new ErrorSubscriber(view) {
                      @Override
                      public void onNext(Object tick) {
                        tick((Long) tick);
                      }

                      public void tick(Long tick) {
                        // The elapsed seconds (tick + 1) are subtracted from the starting time.
                        // For example, a start of 90 and tick 30 posts 59, and reaching 0 or
                        // below posts the ended message.
                        Long timeRemain = detail.getTime() - tick - 1;
                        if (timeRemain > 0) {
                          RxBus.getInstance()
                              .post(
                                  new RxBusMessage(1022, timeRemain.toString()));
                        } else {
                          RxBus.getInstance()
                              .post(
                                  new RxBusMessage(1022));
                        }
                      }

                      // A timer failure is shown as an ended coupon rather than a frozen
                      // countdown.
                      @Override
                      public void onError(Throwable t) {
                        RxBus.getInstance()
                            .post(new RxBusMessage(1022));
                      }
                    });
        addDisposable(countdownDisposable);
      } else {
        RxBus.getInstance().post(new RxBusMessage(1022));
      }
    }
  }

  /**
   * Every RxBusMessage on the bus arrives here, but only code 1022 is handled. A message with text
   * is a count of remaining seconds; one without text means the coupon has ended.
   */
  public void registerCountdownBus() {
    subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
      @Override
      public void accept(RxBusMessage msg) throws Exception {
        if (msg.getRxBizCode() == 1022) {
          if (msg.getSimpleSourceStr() != null) {
            Logger.debug(tag, "received COUNTDOWN_TIME:" + msg.getSimpleSourceStr());
            // For example 90061 seconds gives 1 day, leaving 3661, then 1 hour, 1 minute and 1
            // second.
            long countdown = Long.valueOf(msg.getSimpleSourceStr());
            long days = countdown / (3600 * 24);
            countdown -= days * 86400;
            long hour = countdown / 3600;
            long minutes = (countdown - (hour * 60 * 60)) / (60);
            long secs = countdown - (hour * 3600) - (minutes * 60);
            view.getDaysView().setText(String.valueOf(days));
            view.getHoursView().setText(String.valueOf(hour));
            view.getMinutesView().setText(String.valueOf(minutes));
            view.getSecondsView().setText(String.valueOf(secs));
          } else {
            // The ended message is posted only from startCountdown, which showDetail calls after
            // storing detail, so detail is set when its count is read here.
            view.getCountdownLayout().setVisibility(View.GONE);
            view.getCountTextView().setVisibility(View.VISIBLE);
            view.getCountTextView().setText(activity.getString(R.string.coupon_detail_result_msg,
                detail.getCount()));
            view.getActionButton().setEnabled(false);
            view.getActionButton().setBackgroundResource(R.color.cr_eeeeee);
            view.getActionButton().setText(R.string.coupon_list_btn_over);
          }
        }
      }
    });
  }
}
