/*
 * Loads the paged comments of one product into a refreshable list that pages on scroll, and
 * reports the total to the view. initSkuComments must run first: it builds the request, wires
 * refresh, the scroll trigger and the adapters, then fetches page 1. Scrolling to the last item
 * while hasMore3 is set calls loadMore. Each page goes through requestData to showComments, which
 * updates hasMore3, shows the total and replaces or appends adapter items. Action 3 from
 * CommentListAdapter, via onValues, opens CommentMineAct for that comment.
 */
package com.valberio.shop.module.comment.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CommentBean;
import com.valberio.shop.model.entity.PageReqComment;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.comment.adapter.CommentListAdapter;
import com.valberio.shop.module.comment.contract.SkuCommentContract;
import com.valberio.shop.module.comment.ui.CommentMineAct;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Receives item actions from CommentListAdapter through onValues.
 */
public class SkuCommentPresenter extends ListPresenter<SkuCommentContract.View, PageReqComment> implements IntPairCallback, SkuCommentContract.Presenter {

    private BaseActivity activity;
    private CommentListAdapter commentAdapter;
    private CustomRecyclerView listView;
    /**
     * Page number for the request; init and refresh both set it to 1.
     */
    private Integer pageNum3 = 1;
    private List<Object> items = new ArrayList<>();
    private FooterDelegate footerAdapter;
    /**
     * Guards the scroll-triggered load: updateHasMore sets it from each response, and it is
     * cleared before each loadMore.
     */
    private boolean hasMore3 = false;
    private Long skuId;
    private ApiService apiService;

    public SkuCommentPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void prepareRequest() {
        // Replaces the request; initSkuComments calls this first, so each init starts from a blank
        // request.
        request = new PageReqComment();
    }

    @Override
    public void requestData(String... param) {
        // Fetches comments for the current request and ignores the string parameters; results are
        // observed on the main thread before the widgets are touched.
        addDisposable((Disposable) apiService
                .queryComments(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<PageRep<CommentBean>>(view, true)
                {
                    @Override
                    public void onNext(PageRep<CommentBean> commentBeanPageRep) {
                        showComments(commentBeanPageRep);
                    }

                    // This inner method shadows the presenter's showComments, so the qualified
                    // call is needed; an unqualified call here would recurse into this same
                    // method.
                    public void showComments(PageRep<CommentBean> pageRep) {
                        listView.finishRefresh();
                        SkuCommentPresenter.this.showComments(pageRep);
                    }
                }));
    }

    /**
     * Must run once the view is attached and before requestData, which reads request and listView.
     * Builds page 1 of size 10 for skuId with the mine flag off, wires refresh, the scroll trigger
     * and the comment and footer adapters, shows the loading state and fetches.
     */
    public void initSkuComments(Long skuId) {
        prepareRequest();
        activity = view.getActivity();
        this.skuId = skuId;
        request.setSkuId(this.skuId);
        request.setPageNum(pageNum3);
        request.setPageSize(10);
        request.setMine(false);
        listView = view.getListView();

        listView.setRefreshListener(new SlidingPanel.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum3 = 1;
                if (!items.isEmpty()) {
                    items.clear();
                }
                request.setPageNum(pageNum3);
                request.setPageSize(10);
                // The fetch runs 100 ms after the refresh callback, posted to the list view's UI
                // thread.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData();
                    }
                }, 100);
            }

            @Override
            public void onLoadMore() {
            }
        });

        listView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (hasMore3) {
                    VirtualLayoutManager layoutManager = (VirtualLayoutManager) rv.getLayoutManager();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int totalCount = rv.getAdapter().getItemCount();
                    // Fires when the last adapter position, counted across both sub-adapters, is
                    // visible, e.g. with totalCount 11 a last visible position of 10 triggers.
                    // Position 0 never triggers, so a list of one item does not start loading.
                    if (lastVisiblePosition > 0 && lastVisiblePosition >= (totalCount-1)) {
                        // Cleared before loading so further scroll events do not start another
                        // load until updateHasMore runs on the next response.
                        hasMore3 = false;
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {

            }
        });

        VirtualLayoutManager lineLayoutManager = new VirtualLayoutManager(activity);
        listView.getRecyclerView().setLayoutManager(lineLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        listView.getRecyclerView().setRecycledViewPool(viewPool);
        // Keeps up to ten recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(lineLayoutManager);
        List<DelegateAdapter.Adapter> commentAdapters = new LinkedList<>();
        commentAdapter = new CommentListAdapter(activity, null);
        footerAdapter = new FooterDelegate(activity);
        commentAdapters.add(commentAdapter);
        commentAdapters.add(footerAdapter);
        delegateAdapter.setAdapters(commentAdapters);
        listView.getRecyclerView().setAdapter(delegateAdapter);
        listView.showLoading(activity);

        // Registered after the adapter exists; item actions reach onValues.
        commentAdapter.setListener(this);
        requestData();
    }

    /**
     * Updates hasMore3 and the shown total first. A first page with no data shows the empty
     * message; otherwise the comments replace the items on page 1 or are appended on later pages.
     */
    public void showComments(PageRep<CommentBean> rep) {
        updateHasMore(rep);
        // The total is pushed to the view on every page, including empty ones.
        view.showCommentCount(rep.getTotal());
        if (StringUtils.isEmpty(rep.getData()) && isFirstPage()) {
            listView.showError(R.string.data_empty);
        } else {
            listView.showContent();
            List<Object> comments = new ArrayList<>();
            comments.addAll(rep.getData());
            if (request.getPageNum() == 1) {
                commentAdapter.setItems(comments);
            } else {
                commentAdapter.appendItems(comments);
            }
        }
    }

    /**
     * The 10 matches the page size set in initSkuComments and on refresh; total 20 on page 2 gives
     * false.
     */
    private void updateHasMore(PageRep<CommentBean> rep) {
        // Compares total with the items loaded so far, e.g. total 25 on page 2 gives true.
        if (rep.getTotal() > rep.getPageNum() * 10) {
            hasMore3 = true;
        } else {
            hasMore3 = false;
        }
    }

    private boolean isFirstPage() {
        return request.getPageNum() == 1;
    }


    /**
     * Only type 3 is handled; other types are ignored.
     */
    @Override
    public void onValues(int id, int type) {
        if (type == 3) {
            // id is used as an adapter index, and the item there must be a CommentBean for the
            // cast; items here come only from response data.
            CommentBean bean = (CommentBean) commentAdapter.getItems().get(id);
            activity.startActivity(new Intent(activity, CommentMineAct.class).putExtra("extra_id", bean.getId()).putExtra("extra_source", false));
        }
    }
}
