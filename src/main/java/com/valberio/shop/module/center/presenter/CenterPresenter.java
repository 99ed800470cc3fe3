/*
 * Drives the product list of one company. From the launching intent it takes the company record,
 * titles the toolbar with the shop name, shows the first banner, picks the first category and
 * loads goods page by page. The list is one vlayout DelegateAdapter that stacks a banner, sticky
 * category tabs, a product grid and a footer. prepareRequest builds the query from the company and
 * the current category, requestData sends it, and onProductsLoaded either replaces or appends the
 * grid items. Pull-to-refresh and tab selections both restart loading through refresh.
 */
package com.valberio.shop.module.center.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.callback.IntCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.model.entity.PurchasingCenterBean;
import com.valberio.shop.model.entity.PurchasingRequestBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.center.adapter.CategoryTabAdapter;
import com.valberio.shop.module.center.contract.CenterContract;
import com.valberio.shop.module.delegate.BannerDelegate;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.delegate.ProductGridDelegate;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class CenterPresenter extends ListPresenter<CenterContract.View2, PurchasingRequestBean>
        implements SlidingPanel.OnRefreshListener, IntCallback, CenterContract.Presenter {
    private ApiService model;

    private BaseActivity baseActivity;
    private CategoryTabAdapter tabAdapter;
    private ProductGridDelegate productAdapter; // 邀请码
    private BannerDelegate bannerAdapter;
    private CustomRecyclerView recyclerView;
    /**
     * Company read from the intent. prepareRequest dereferences it, so requests may run only after
     * handleIntent has found one.
     */
    private PurchasingCenterBean purchasingCenter;
    /**
     * Category whose id filters the query. It is null when the company has no categories, and then
     * categoryId stays unset on the request.
     */
    private CategoryBean category;

    public CenterPresenter(ApiService model) {
        this.model = model;
    }


    /**
     * 初始化
     */
    public void handleIntent(Intent intent) {
        // Views are set up before the intent is checked, so the list exists even when no company
        // was passed.
        initViews();
        purchasingCenter = intent.getParcelableExtra("extra_source");
        // Without the extra, nothing is loaded and the toolbar gets no title.
        if (purchasingCenter != null) {
            baseActivity.setupToolbar(view.getToolbar(), purchasingCenter.getShopName());
            initBanners();
            List<CategoryBean> list = purchasingCenter.getCategoryDetailData();
            if (!StringUtils.isEmpty(list)) {
                // Loading starts on the first category.
                category = list.get(0);
            }
            refresh();
        }
    }

    public void initViews() {
        baseActivity = view.getContext();
        recyclerView = view.getRecyclerView();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(baseActivity);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.getRecyclerView().setRecycledViewPool(recycledViewPool);
        // Keeps up to ten spare holders of view type 0 in the pool.
        recycledViewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        bannerAdapter = new BannerDelegate(baseActivity, null);
        // The presenter itself receives tab selections through onValue.
        tabAdapter = new CategoryTabAdapter(baseActivity, null, this);
        productAdapter = new ProductGridDelegate(baseActivity, null);
        // User info is stored as JSON. When fromJson yields null, the grid gets no invitation
        // code.
        UserBean user = StringUtils.fromJson(model.getUserInfo(), UserBean.class);
        if (user != null) {
            productAdapter.setInvitationCode(user.getInvitationCode());
        }

        // The order of this list sets the vertical order: banner, tabs, products, footer.
        adapters.add(bannerAdapter);
        adapters.add(tabAdapter);
        adapters.add(productAdapter);
        adapters.add(new FooterDelegate(baseActivity));
        delegateAdapter.setAdapters(adapters);

        recyclerView.getRecyclerView().setAdapter(delegateAdapter);
        recyclerView.setRefreshListener(this);
        // Load-more scrolling is wired through the helper inherited from ListPresenter.
        addLoadMoreListener(recyclerView.getRecyclerView());
    }

    public void initBanners() {
        // Only the first banner is shown.
        if (!StringUtils.isEmpty(purchasingCenter.getBanners())) {
            bannerAdapter.setItem(purchasingCenter.getBanners().get(0));
        }
    }

    @Override
    public void prepareRequest() {
        // A fresh request is built each time, so no field from an earlier request carries over.
        request = new PurchasingRequestBean();
        request.setCompanyId(purchasingCenter.getId());
        if (category != null) {
            request.setCategoryId(category.getId());
        }
    }

    @Override
    public void requestData(String... args) {
        // The subscription is registered with addDisposable so the presenter tracks it. Errors go
        // to an ErrorSubscriber built with the view, so only successful pages reach onNext.
        addDisposable(model.queryCompanyGoods(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber<PageRep<CateProductBean>>(view) {
                    @Override
                    public void onNext(PageRep<CateProductBean> data) {
                        onProductsLoaded(data);
                    }
                }));
    }


    public void onProductsLoaded(PageRep<CateProductBean> data) {
        // handlePage runs before firstPage is read.
        handlePage(data);
        // An empty page leaves the grid as it is, and on the first page the list is then not
        // switched to content.
        if (!StringUtils.isEmpty(data.getData())) {
            if (firstPage) {
                productAdapter.setData(data.getData());
                recyclerView.showContent();
            } else {
                productAdapter.addData(data.getData());
            }
        }

        // Runs for every page, empty or not, so the refresh indicator always stops.
        recyclerView.finishRefresh();
    }

    @Override
    public void onValue(int position) {
        // A tab selection reloads through refresh.
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {

    }
}
