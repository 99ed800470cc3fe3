/*
 * Drives the brand home screen. loadBrandHome disables pull-to-refresh, adds a scroll listener,
 * and fetches brands grouped by letter. The groups are stored in a TreeMap, so letters come out
 * sorted. showBrandHome builds a vlayout list of a banner, a fixed letter side bar, and then a
 * sticky letter header followed by that letter's brand list for each group. When a side-bar letter
 * is touched, onLetterTouched passes the matching header's index in delegates to scrollToPosition.
 * If the target lies below the screen, the scroll is finished in onScrolled using scrollPending
 * and targetPosition.
 */
package com.valberio.shop.module.brand.presenter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.sku.BrandBean;
import com.valberio.shop.model.entity.sku.BrandHomeBean;
import com.valberio.shop.model.entity.sku.BrandWithLetterBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.brand.adapter.BrandAdapter;
import com.valberio.shop.module.brand.adapter.LetterHeaderAdapter;
import com.valberio.shop.module.brand.adapter.LetterSideBarAdapter;
import com.valberio.shop.module.brand.contract.BrandDetailContract;
import com.valberio.shop.module.delegate.BannerDelegate;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SideBarView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BrandHomePresenterImpl extends BasePresenter<BrandDetailContract.BrandDetailView>
        implements BrandDetailContract.BrandDetailPresenter, SideBarView.OnTouchingLetterChangedListener {

    private BaseActivity activity;

    /**
     * Kept in natural String order, so groups received as "B" then "A" are shown A, B. A repeated
     * letter overwrites the earlier group.
     */
    private Map<String, List<BrandBean>> brandsByLetter = new TreeMap<>();
    /**
     * Adapters in list order. onLetterTouched uses an adapter's index here as the scroll target.
     */
    private List<DelegateAdapter.Adapter> delegates;
    private VirtualLayoutManager layoutManager;

    //再次点击时需要的异步参数
    private boolean scrollPending = false;
    /**
     * Set by every scrollToPosition call and read by onScrolled when scrollPending is true.
     */
    private int targetPosition;

    private CustomRecyclerView customRecyclerView;

    private ApiService apiService;

    public BrandHomePresenterImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadBrandHome() {
        activity = view.getBaseActivity();
        customRecyclerView = view.getRecyclerView();
        customRecyclerView.setRefreshEnable(false);
        customRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.debug(tag, "onScrolled move:" + scrollPending);
                if (scrollPending) {
                    scrollPending = false;
                    // Converts the target to a child index among the laid-out views, e.g. target
                    // 12 with first visible 8 gives child 4. An index outside the children does
                    // nothing.
                    int currentPos = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (currentPos < 0 || currentPos >= customRecyclerView.getRecyclerView().getChildCount()) {
                    } else {
                        View child = customRecyclerView.getRecyclerView().getChildAt(currentPos);
                        int top = child.getTop();
                        // Scrolling by the child's top offset moves that child's top edge to the
                        // top of the list.
                        customRecyclerView.getRecyclerView().scrollBy(0, top);
                    }
                }
            }
        });
        fetchBrandHome();
    }

    public void fetchBrandHome() {
        addDisposable(apiService.listBrands()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<BrandHomeBean>(view) {
                    @Override
                    public void onNext(BrandHomeBean brandHome) {
                        List<BrandWithLetterBean> brandListAll = brandHome.getBrandListAll();
                        for (BrandWithLetterBean brandWithLetter : brandListAll) {
                            String letter = brandWithLetter.getLetter();
                            List<BrandBean> brandList = brandWithLetter.getBrandList();
                            // The map is filled before showBrandHome, which reads its keys and
                            // values.
                            brandsByLetter.put(letter, brandList);
                        }
                        showBrandHome(brandHome);
                    }
                })
        );
    }

    public void showBrandHome(BrandHomeBean brandHome) {
        // showBrandHome sets a new layout manager each time. scrollToPosition and onScrolled use
        // this field.
        layoutManager = new VirtualLayoutManager(activity);
        customRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        //setting,ViewPool
        customRecyclerView.getRecyclerView().setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegates = new LinkedList<>();
        //banners
        if (!StringUtils.isEmptyList(brandHome.getBanners())) {
            // Only the first banner is used. A null item is passed when there are no banners.
            delegates.add(new BannerDelegate(activity, brandHome.getBanners().get(0)));
        } else {
            delegates.add(new BannerDelegate(activity, null));
        }
        Set<String> letters = brandsByLetter.keySet();
        // Copied from the key set, so the side bar lists letters in the same sorted order as the
        // headers below.
        List<String> letterList = new ArrayList<>(letters);
        // This presenter is the touch listener, so letter touches arrive in onLetterTouched.
        LetterSideBarAdapter sideBar = new LetterSideBarAdapter(activity, letterList, this);
        delegates.add(sideBar);
        for (String letter : letters) {
            LetterHeaderAdapter letterHeader = new LetterHeaderAdapter(activity, letter);
            delegates.add(letterHeader);

            BrandAdapter brandAdapter = new BrandAdapter(activity, brandsByLetter.get(letter));
            delegates.add(brandAdapter);
        }
        delegateAdapter.setAdapters(delegates);

        customRecyclerView.getRecyclerView().setAdapter(delegateAdapter);
        customRecyclerView.showContent();
    }

    @Override
    public void onLetterTouched(String letter) {
        // Linear scan for the first header whose letter matches; TextUtils.equals also handles
        // null. If no header matches, nothing scrolls.
        for (int i = 0; i < delegates.size(); i++) {
            RecyclerView.Adapter adapter = delegates.get(i);
            if (adapter instanceof LetterHeaderAdapter
                    && TextUtils.equals(letter, ((LetterHeaderAdapter) adapter).getLetter())) {
                scrollToPosition(customRecyclerView.getRecyclerView(), i);
                break;
            }
        }
    }

    /**
     * Three cases relative to the visible range. A target at or above the first visible item, or
     * below the last, is scrolled to with scrollToPosition; a target already on screen is aligned
     * directly with scrollBy.
     */
    private void scrollToPosition(RecyclerView view, int dest) {
        targetPosition = dest;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        if (dest <= firstItem) {
            view.scrollToPosition(dest);
        } else if (dest <= lastItem) {
            // Child index is the distance from the first visible item, e.g. first 3 and dest 7
            // give child 4.
            int top = view.getChildAt(dest - firstItem).getTop();
            view.scrollBy(0, top);
        } else {
            view.scrollToPosition(dest);
            // A jump downward may leave the target lower on screen, so the next onScrolled aligns
            // it to the top using targetPosition.
            scrollPending = true;
        }


    }

}
