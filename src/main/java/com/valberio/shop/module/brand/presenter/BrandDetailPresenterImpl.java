/*
 * Drives the brand detail screen. handleIntent reads brandId from the launching URI's query
 * string, then loadBrandDetail wires a vlayout DelegateAdapter of banner, product grid and footer
 * sections into the recycler view. getBrandDetail titles the toolbar with the brand name and fills
 * the banner with the first banner. Products come through the ListPresenter hooks prepareRequest
 * and requestData, and handleProducts either replaces the grid with the first page or appends
 * later pages. Pull-to-refresh repeats both the banner and product requests, and both requests
 * read brandId.
 */
package com.valberio.shop.module.brand.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.BannerBean;
import com.valberio.shop.model.entity.sku.BrandBean;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.PageReqSearch;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.brand.contract.BrandHomeContract;
import com.valberio.shop.module.delegate.BannerDelegate;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.delegate.ProductGridDelegate;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;

public class BrandDetailPresenterImpl extends ListPresenter<BrandHomeContract.BrandHomeView, PageReqSearch>
        implements SlidingPanel.OnRefreshListener, BrandHomeContract.BrandHomePresenter {

    private ApiService apiService;

    /**
     * Stays null unless handleIntent finds a non-empty brandId query parameter.
     */
    private Long brandId;

    private CustomRecyclerView customRecyclerView;

    private DelegateAdapter delegateAdapter;
    private BannerDelegate bannerDelegate;
    private ProductGridDelegate productGridDelegate;
    private FooterDelegate footerDelegate;

    public BrandDetailPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {

            if (!StringUtils.isEmpty(uri.getQueryParameter("brandId"))) {
                // The value is trimmed before parsing, so " 42 " gives 42. A non-numeric value
                // throws NumberFormatException.
                brandId = Long.valueOf(uri.getQueryParameter("brandId").trim());
            }
        }
        // Runs even when the URI or the parameter is missing, in which case brandId is still null.
        loadBrandDetail();
    }

    public void loadBrandDetail() {
        // Each call builds a new layout manager, view pool and adapter for the view's recycler.
        customRecyclerView = view.getRecyclerView();

        WrapContentLinearLayoutManager layoutManager =
                new WrapContentLinearLayoutManager(view.getBaseActivity());
        customRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        //setting,ViewPool
        customRecyclerView.getRecyclerView().setRecycledViewPool(viewPool);
        // Keeps at most 3 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 3);

        delegateAdapter = new DelegateAdapter(layoutManager);

        // The order of the adds below sets the vertical order of the sections: banner, then
        // product grid, then footer.
        List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();
        bannerDelegate = new BannerDelegate(view.getBaseActivity(), 1.87f, null);
        productGridDelegate = new ProductGridDelegate(view.getBaseActivity(), null);
        footerDelegate = new FooterDelegate(view.getBaseActivity());
        delegateAdapters.add(bannerDelegate);
        delegateAdapters.add(productGridDelegate);
        delegateAdapters.add(footerDelegate);
        delegateAdapter.setAdapters(delegateAdapters);

        customRecyclerView.getRecyclerView().setAdapter(delegateAdapter);

        // Both requests start before the refresh and load-more listeners are attached.
        loadBanners();
        refresh();
        customRecyclerView.setRefreshListener(this);
        addLoadMoreListener(customRecyclerView.getRecyclerView());

    }


    public void loadBanners() {
        addDisposable(apiService.getBrandDetail(brandId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<BrandBean>(view) {
                    @Override
                    public void onNext(BrandBean brandBean) {
                        // The toolbar title comes from the fetched brand's name.
                        view.getBaseActivity().setupToolbar(view.getToolbar(), brandBean.getName());
                        showBanners(brandBean.getBanners());
                    }
                })
        );
    }

    public void showBanners(List<BannerBean> banners) {
        // Only the first banner is shown. When the list has no items, the delegate keeps whatever
        // item it already had.
        if (!StringUtils.isEmptyList(banners)) {
            bannerDelegate.setItem(banners.get(0));
        }

    }


    @Override
    public void prepareRequest() {
        // A new request on each call, carrying only the brand filter set here.
        request = new PageReqSearch();
        request.setBrandId(brandId);
    }

    @Override
    public void requestData(String... params) {
        // Errors go to ErrorSubscriber with the view; successful pages go to handleProducts.
        addDisposable(apiService.searchProducts(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber<PageRep<CateProductBean>>(view) {
                    @Override
                    public void onNext(PageRep<CateProductBean> page) {
                        handleProducts(page);
                    }
                })
        );
    }

    /**
     * An empty first page shows the empty-data message; an empty later page keeps the grid. The
     * first page replaces the grid, and later pages append. finishRefresh is called on every path.
     */
    public void handleProducts(PageRep<CateProductBean> page) {
        handlePage(page);
        if (StringUtils.isEmptyList(page.getData())) {
            if (firstPage) {
                customRecyclerView.showError(R.string.data_empty);
            }
        } else {
            if (firstPage) {
                productGridDelegate.setData(page.getData());
                customRecyclerView.showContent();
            } else {
                productGridDelegate.addData(page.getData());
            }
        }
        customRecyclerView.finishRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh re-fetches the brand banner and title as well as the products.
        loadBanners();
        refresh();
    }

    @Override
    public void onLoadMore() {

    }


}
