/*
 * Drives the home screen: it fetches the home configuration, builds one vlayout DelegateAdapter
 * out of floor adapters, and keeps the category tab bar in step with the list scroll. init must
 * run first, because it reads the fragment, context and list from the view and starts loadHome. A
 * successful load calls showHome, which rebuilds every adapter, and then loadCoupons, which needs
 * the productsAdapter that showHome just made. The tab-tap callback and the scroll listener share
 * categoryPositions and selectedCategory, and countdown floors call back into onCountdown, which
 * runs one per-second timer that writes into countdownAdapter.
 */
package com.valberio.shop.module.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import io.reactivex.Flowable;

import com.landaria.panel.SlidingPanel;
import com.valberio.shop.callback.IntCallback;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CouponBean;
import com.valberio.shop.model.entity.HomeBean;
import com.valberio.shop.model.entity.HomeCategoryBean;
import com.valberio.shop.model.entity.HomeFloorBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.center.adapter.CategoryTabAdapter;
import com.valberio.shop.module.delegate.ProductGridDelegate;
import com.valberio.shop.module.main.adapter.BannerFloorAdapter;
import com.valberio.shop.module.main.adapter.BrandFloorAdapter;
import com.valberio.shop.module.main.adapter.CategoryImageAdapter;
import com.valberio.shop.module.main.adapter.GroupFloorAdapter;
import com.valberio.shop.module.main.adapter.H5FloorAdapter;
import com.valberio.shop.module.main.adapter.LimitFloorAdapter;
import com.valberio.shop.module.main.adapter.RectangleFloorAdapter;
import com.valberio.shop.module.main.adapter.ServiceAdapter;
import com.valberio.shop.module.main.adapter.SimpleFloorAdapter;
import com.valberio.shop.module.main.listener.CountdownListener;
import com.valberio.shop.module.main.view.HomeContract;
import com.valberio.shop.module.search.ui.SearchAct;
import com.valberio.shop.module.main.ui.ServiceInfoAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragmentPresenter extends BasePresenter<HomeContract.HomeView> implements SlidingPanel.OnRefreshListener, IntPairCallback, HomeContract.HomeListPresenter, CountdownListener {

    private BaseFragment view2;
    private CustomRecyclerView recyclerView;
    private BannerFloorAdapter bannerAdapter;
    private H5FloorAdapter productsAdapter;
    private CategoryTabAdapter categoryAdapter;
    private LimitFloorAdapter countdownAdapter;

    /**
     * Maps a category index to the list position of that category's first product row. showHome
     * fills it, and both tab taps and scrolling read it.
     */
    private SparseIntArray categoryPositions = new SparseIntArray();
    /**
     * Holds -1 while no tab tap is in progress. From a tap until the scroll goes idle it holds the
     * tapped index, which keeps onScrolled from reselecting tabs as the list passes other
     * categories.
     */
    private int selectedCategory = -1;
    private Context context;

    /**
     * The countdown timer currently running; onCountdown and showHome dispose it before a new
     * timer or a new set of floors takes over.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;

    private ApiService model;

    public HomeFragmentPresenter(ApiService model){
        this.model = model;
    }

    /**
     * Everything is read from view, so the view must be set before this runs. It registers this
     * presenter for pull-to-refresh and ends with the first loadHome.
     */
    public void init() {
        view2 = view.getFragment();
        context = view2.getContext();
        recyclerView = view.getRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list's layout manager to be a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int findFirst = manager.findFirstCompletelyVisibleItemPosition();
                Logger.debug(tag, "dx:"+dx+",dy"+dy+",findFirst:"+findFirst);
                if(findFirst >= 0){
                    // Only an exact match moves the tab. If the first fully visible row is
                    // position 16 and category 1 starts there, tab 1 is selected; position 17
                    // leaves the tab as it was.
                    int index = categoryPositions.indexOfValue(findFirst);
                    if(index >= 0){
                        int id = categoryPositions.keyAt(index);
                        if(id >= 0){
                            // Skipped during a tab-started smooth scroll, so the tab bar stays on
                            // the tapped category.
                            if(selectedCategory == -1){
                                categoryAdapter.selectTab(id);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching idle ends a tab-started scroll, so later scrolls by the user update the
                // tab bar again.
                if(selectedCategory != -1 && newState == RecyclerView.SCROLL_STATE_IDLE){
                    selectedCategory = -1;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.getRecyclerView().setPadding(0, 0, 0, DensityUtils.dp(15));
        loadHome();
    }

    public void loadHome(){
        // Results are observed on the main thread because showHome replaces the list's layout
        // manager and adapter.
        addDisposable(model.getHomeConfig().compose(RxTransformers.applySchedulers()).compose(RxTransformers.extractData()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorSubscriber<HomeBean>(view, false) {
            @Override
            public void onNext(HomeBean homeBean) {
                handleHome(homeBean);
            }

            // showHome runs first because loadCoupons writes to the productsAdapter that showHome
            // creates.
            public void handleHome(HomeBean bean) {
                showHome(bean);
                loadCoupons();
            }
        }));
    }

    public void loadCoupons(){
        // Without a token no request is made and the coupon slot is cleared.
        if(!StringUtils.isEmpty(model.getToken())) {
            addDisposable(model.listGroupCoupons().compose(RxTransformers.applySchedulers()).compose(RxTransformers.extractData()).subscribeWith(new ErrorSubscriber<List<CouponBean>>(view) {
                @Override
                public void onNext(List<CouponBean> data) {
                    handleCoupons(data);
                }

                public void handleCoupons(List<CouponBean> data) {
                    // The adapter learns only whether coupons exist: null for an empty list, and a
                    // plain Object when there is at least one.
                    if (StringUtils.isEmpty(data)) {
                        productsAdapter.setCoupons(null);
                    } else {
                        productsAdapter.setCoupons(new Object());
                    }
                }

                // Overrides the subscriber's error handling, so a failed coupon load only prints
                // its trace and leaves the feed as it is.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            }));
        }else{
            productsAdapter.setCoupons(null);
        }
    }

    public void openSearch(){
        context.startActivity(new Intent(context, SearchAct.class));
    }

    public void startBanner(){
        if(bannerAdapter != null){
            bannerAdapter.startAutoPlay();
        }
    }

    public void stopBanner(){
        if(bannerAdapter != null){
            bannerAdapter.stopAutoPlay();
        }
    }

    /**
     * Each call builds a new layout manager, view pool and DelegateAdapter, so a refresh replaces
     * the whole feed; the order in which adapters are added below is the order on screen.
     */
    public void showHome(HomeBean result){
        if(result != null){
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
            recyclerView.getRecyclerView().setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            recyclerView.getRecyclerView().setRecycledViewPool(pool);
            // The new pool keeps up to ten views of type 0 for reuse.
            pool.setMaxRecycledViews(0, 10);
            com.alibaba.android.vlayout.DelegateAdapter delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager);
            List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new LinkedList<>();
            //banner
            if(!StringUtils.isEmpty(result.getBanners())) {
                bannerAdapter = new BannerFloorAdapter(context, result.getBanners());
                adapters.add(bannerAdapter);
            } else {
                bannerAdapter = null;
            }
            //service
            ServiceAdapter serviceAdapter = new ServiceAdapter(context, this);
            adapters.add(serviceAdapter);
            //h5 ad
            productsAdapter = new H5FloorAdapter(context);
            adapters.add(productsAdapter);
            //countdown
            // A reload replaces countdownAdapter: the old floor's timer must not tick into the unbound new one.
            if(countdownDisposable != null){ countdownDisposable.dispose(); }
            List<HomeFloorBean> countdowns = result.getActivityDatas();
            if(!StringUtils.isEmpty(countdowns)) {
                for(HomeFloorBean item : countdowns) {
                    // When there are several activity floors, countdownAdapter ends up as the last
                    // one created, and every tick from onCountdown goes to that one.
                    countdownAdapter = new LimitFloorAdapter(view2, item, this);
                    adapters.add(countdownAdapter);
                }
            }
            //brand
            BrandFloorAdapter brandAdapter = new BrandFloorAdapter(context);
            adapters.add(brandAdapter);

            List<HomeFloorBean> markets = result.getMarkets();
            if(!StringUtils.isEmpty(markets)) {
                for (int i = 0; i < markets.size(); i++) {
                    HomeFloorBean market = markets.get(i);
                    // Type 1 gives a rectangle floor, 3 a simple floor and 4 a group floor; any
                    // other type adds nothing.
                    switch (market.getType()) {
                        case 1:
                            RectangleFloorAdapter rectangleAdapter = new RectangleFloorAdapter(view2, market);
                            adapters.add(rectangleAdapter);
                            break;
                        case 3:
                            SimpleFloorAdapter simpleAdapter = new SimpleFloorAdapter(view2, market);
                            adapters.add(simpleAdapter);
                            break;
                        case 4:
                            GroupFloorAdapter groupAdapter = new GroupFloorAdapter(view2, market);
                            adapters.add(groupAdapter);
                            break;
                    }
                }
            }

            // Cleared before the rebuild so that positions from the previous load cannot answer a
            // tap or a scroll.
            categoryPositions.clear();
            List<HomeCategoryBean> categorys = result.getCategorys();
            if(!StringUtils.isEmpty(categorys)) {
                categoryAdapter = new CategoryTabAdapter(context, categorys, new IntCallback() {
                    @Override
                    public void onValue(int position) {
                        // SparseIntArray.get returns 0 for a missing key. selectedCategory is set
                        // before scrolling so the scroll listener leaves the tab alone until the
                        // scroll goes idle.
                        int sectionIndex = categoryPositions.get(position);
                        selectedCategory = position;
                        recyclerView.getRecyclerView().smoothScrollToPosition(sectionIndex);
                    }
                });
                adapters.add(categoryAdapter);
                // remembers the list position each category tab scrolls to
                int sectionIndex = 0;
                for (int i = 0; i < categorys.size(); i++) {
                    HomeCategoryBean category = categorys.get(i);

                    CategoryImageAdapter categoryImageAdapter = new CategoryImageAdapter(context, category);
                    adapters.add(categoryImageAdapter);

                    // Example: with 10 adapters before the loop, category 0's image sits at
                    // position 10 and sectionIndex becomes 11. Four products move it to 15, and
                    // category 1's image step makes it 16. Every adapter added before the first
                    // image counts as one row.
                    if (i == 0) {
                        sectionIndex = adapters.size();
                    } else {
                        sectionIndex += 1;
                    }
                    categoryPositions.put(i, sectionIndex);

                    ProductGridDelegate productGridAdapter = new ProductGridDelegate(view2, category.getProducts());
                    adapters.add(productGridAdapter);

                    if (!StringUtils.isEmpty(category.getProducts())) {
                        sectionIndex += category.getProducts().size();
                    }

                }
            }

            delegateAdapter.setAdapters(adapters);
            recyclerView.getRecyclerView().setAdapter(delegateAdapter);
            recyclerView.showContent();
        }else{
            // A null result shows the data_empty error instead of the feed.
            recyclerView.showError(com.valberio.shop.R.string.data_empty);
        }
        // Runs in both branches, so the refresh indicator stops whether or not the load returned
        // data.
        recyclerView.finishRefresh();
    }

    @Override
    public void onValues(int id, int action) {
        // 1001 is the action that ServiceAdapter sends, and id is the tapped entry's index, from 0
        // to 3.
        if(action == 1001){
            context.startActivity(new Intent(context, ServiceInfoAct.class).putExtra("extra_id", id));
        }
    }

    @Override
    public void onCountdown(Long endTime) {
        // Only one timer runs at a time: a new countdown cancels the previous one.
        if(countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        // Zero shows 0 at once and starts no timer. endTime is unboxed here, so a null value would
        // throw.
        if(endTime == 0){
            countdownAdapter.updateCountDown(0L);
        }else {
            // interval emits 0, 1, 2 and so on one second apart, and take stops it after endTime
            // ticks. With endTime 3 the ticks give counts 3, 2 and 1, shown as 3, 2 and 0, because
            // a count of 1 or less shows 0.
            countdownDisposable = Flowable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .take(endTime.longValue())
                    .subscribeWith(new ErrorSubscriber<Long>(view) {
                        @Override
                        public void onNext(Long time) {
                            handleTick(time);
                        }

                        public void handleTick(Long time) {
                            Long count = endTime - time;
                            if (count > 1) {
                                countdownAdapter.updateCountDown(count);
                            } else {
                                countdownAdapter.updateCountDown(0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed timer shows 0 rather than leaving an outdated time on
                            // screen.
                            countdownAdapter.updateCountDown(0L);
                        }
                    });
            addDisposable(countdownDisposable);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load, which rebuilds the feed and checks coupons again.
        loadHome();
    }

    public void onRetry() {

    }
}
