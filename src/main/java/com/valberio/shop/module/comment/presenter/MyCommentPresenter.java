/*
 * Loads a paged list of comment details under one parent comment, filtered by an isMine flag, into
 * a refreshable list. initParentComments must run first: it builds the request, wires
 * pull-to-refresh and the comment and footer adapters, shows the loading state and fetches page 1.
 * Each response passes through requestData's subscriber, which ends the refresh and hands the page
 * to showComments. There the details are followed by one reply entry built from the first detail.
 * Pull-to-refresh resets to page 1 and refetches after 100 ms, and load-more does nothing.
 */
package com.valberio.shop.module.comment.presenter;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CommentDetailBean;
import com.valberio.shop.model.entity.CommentReplyBean;
import com.valberio.shop.model.entity.PageReqComment;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.comment.adapter.CommentListAdapter;
import com.valberio.shop.module.comment.contract.MyCommentContract;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MyCommentPresenter extends ListPresenter<MyCommentContract.View, PageReqComment> implements MyCommentContract.Presenter {

    private BaseActivity activity;
    private CommentListAdapter commentAdapter;
    private CustomRecyclerView listView;
    /**
     * Page number for the request; only init and refresh assign it, both to 1.
     */
    private Integer pageNum2 = 1;
    private List<Object> items = new ArrayList<>();
    private FooterDelegate footerAdapter;
    private boolean hasMore2 = false;
    private Long parentId;
    private ApiService apiService;

    public MyCommentPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void prepareRequest() {
        // Replaces the request; initParentComments calls this first, so each init starts from a
        // blank request.
        request = new PageReqComment();
    }

    @Override
    public void requestData(String... param) {
        // Fetches comment details for the current request and ignores the string parameters;
        // results are observed on the main thread before the widgets are touched.
        addDisposable((Disposable) apiService
                .queryCommentDetails(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<PageRep<CommentDetailBean>>(view, true)
                {
                    @Override
                    public void onNext(PageRep<CommentDetailBean> detailPageRep) {
                        showComments(detailPageRep);
                    }

                    // This inner method shadows the presenter's showComments, so the qualified
                    // call is needed; an unqualified call here would recurse into this same
                    // method.
                    public void showComments(PageRep<CommentDetailBean> pageRep) {
                        listView.finishRefresh();
                        MyCommentPresenter.this.showComments(pageRep);
                    }
                }));
    }

    /**
     * Must run once the view is attached and before requestData, which reads request and listView.
     * Builds page 1 of size 10 for parentId with the isMine flag, wires refresh and the comment
     * and footer adapters, shows the loading state and fetches.
     */
    public void initParentComments(Long parentId, boolean isMine) {
        prepareRequest();
        activity = view.getActivity();
        this.parentId = parentId;
        request.setParentId(this.parentId);
        request.setPageNum(pageNum2);
        request.setMine(isMine);
        request.setPageSize(10);
        listView = view.getListView();

        listView.setRefreshListener(new SlidingPanel.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum2 = 1;
                if (!items.isEmpty()) {
                    items.clear();
                }
                request.setPageNum(pageNum2);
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

            // Empty, so this class never asks for a page past 1.
            @Override
            public void onLoadMore() {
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
        // The order of this list sets the display order: comments first, then the footer.
        commentAdapters.add(footerAdapter);
        delegateAdapter.setAdapters(commentAdapters);
        listView.getRecyclerView().setAdapter(delegateAdapter);
        listView.showLoading(activity);

        requestData();
    }

    /**
     * A first page with no data shows the empty message instead of the list. Otherwise the page's
     * details, followed by one reply entry, replace the items on page 1 or are appended on later
     * pages.
     */
    public void showComments(PageRep<CommentDetailBean> rep) {
        updateHasMore(rep);
        if (StringUtils.isEmpty(rep.getData()) && isFirstPage()) {
            listView.showError(R.string.data_empty);
        } else {
            listView.showContent();
            List<Object> comments = new ArrayList<>();
            comments.addAll(rep.getData());

            // The reply entry takes its time and text from the first detail of the page and a
            // fixed display name, so each page adds exactly one reply after its details.
            CommentReplyBean replyBean = new CommentReplyBean();
            replyBean.setCreateTime(rep.getData().get(0).getReplyTime());
            replyBean.setContent(rep.getData().get(0).getReply());
            replyBean.setName("示例客服");
            comments.add(replyBean);

            if (request.getPageNum() == 1) {
                commentAdapter.setItems(comments);
            } else {
                commentAdapter.appendItems(comments);
            }
        }
    }

    /**
     * Compares total directly with the page number, not with the items loaded: total 3 on page 1
     * gives true, and total 1 on page 1 gives false.
     */
    private void updateHasMore(PageRep<CommentDetailBean> rep) {
        if (rep.getTotal() > rep.getPageNum()) {
            hasMore2 = true;
        } else {
            hasMore2 = false;
        }
    }

    /**
     * Reads the page from the request, not from the response.
     */
    private boolean isFirstPage() {
        return request.getPageNum() == 1;
    }
}
