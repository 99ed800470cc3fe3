/*
 * Drives a paged list of coin records shown under a total-amount entry, with pull-to-refresh,
 * load-more and a help link. initView wires the recycler, adapter and listeners, then calls
 * loadTotalWqb. Its result clears the shared coinList, puts the total in as its first element,
 * resets pageNum4 to 1 and calls loadCoinList. handleCoinPage sets the whole coinList into the
 * adapter for page 1, appends later pages, and advances pageNum4 after each page it adds.
 * Pull-to-refresh reruns the same total-then-first-page chain, and load-more only fetches once
 * pageNum4 has passed 1.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CoinBean;
import com.valberio.shop.model.entity.TotalWqbBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.main.widget.BaseLoadMoreRecycler;
import com.valberio.shop.module.main.widget.HomePullRefreshLayout;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.module.mine.adapter.CoinHistoryAdapter;
import com.valberio.shop.module.mine.contract.ListRefreshContract;
import com.valberio.shop.module.other.ui.CoinHelpAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.ErrorView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CoinHistoryPresenter extends ListPresenter<ListRefreshContract.View2, BasePageReq> implements ListRefreshContract.Presenter, View.OnClickListener {

    /**
     * These views are taken from the contract view in initView and are null until it runs.
     */
    NormalMoreRecycler recycler;
    HomePullRefreshLayout refreshLayout;
    ErrorView errorView;
    View loadingView;

    private BaseActivity activity;
    private Context context;
    private CoinHistoryAdapter coinAdapter;
    private ApiService apiService;

    /**
     * Holds the total entry first, then the page-1 records. Later pages go to the adapter through
     * addItems and are not added here.
     */
    private List<Object> coinList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Only handleTotalWqb resets it to 1, and handleCoinPage
     * advances it.
     */
    int pageNum4 = 1;

    public CoinHistoryPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void initView() {
        recycler = view.getListView();
        refreshLayout = view.getRefreshLayout();
        errorView = view.getErrorView();
        loadingView = view.getLoadingView();

        context = view.getContext();
        activity = view.getActivity();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recycler.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList();
        // The adapter starts with no items; the list arrives through setItems once the first page
        // loads.
        coinAdapter = new CoinHistoryAdapter(context, null);
        delegateAdapters.add(coinAdapter);

        delegateAdapter.addAdapters(delegateAdapters);
        recycler.setAdapter(delegateAdapter);
        coinAdapter.setClickListener(this);

        // One paging request is reused by every loadCoinList call, which overwrites its page
        // number and size each time.
        request = new BasePageReq();

        refreshLayout.setOnRefreshListener(new com.landaria.panel.SlidingPanel.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the total, whose callback resets paging to page 1 and
                // refetches the first page.
                loadTotalWqb();
                recycler.loadMore();

                // The refresh and load-more indicators are closed after 1500 ms whether or not the
                // requests have finished. handleCoinPage also closes them when a page arrives.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        recycler.finishLoadMore();
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {

            }
        });

        refreshLayout.finishRefresh();
        recycler.setOnLoadMoreListener(new BaseLoadMoreRecycler.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page 1 is only requested from the total's callback, so load-more stays idle
                // until that page has been handled and pageNum4 has moved past 1. An empty later
                // page leaves pageNum4 unchanged, so the next load-more asks for the same page
                // again.
                if (pageNum4 > 1) {
                    loadCoinList();
                }
            }
        });

        // Starts the initial load. No records are fetched before the total has arrived.
        loadTotalWqb();

    }

    @Override
    public void prepareRequest() {

    }

    @Override
    public void requestData(String... requestParams) {

    }

    public void loadCoinList() {

        // The loading view is shown only for the first page; later pages rely on the recycler's
        // load-more footer.
        if (null != loadingView && 1 == pageNum4) {
            loadingView.setVisibility(View.VISIBLE);
        }

        request.setPageNum(pageNum4);
        // A page size of 10 matches the divisor used by hasMorePages.
        request.setPageSize(10);

        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) apiService.queryCoinRecords(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<CoinBean>extractPage())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCoinPage((PageRep<CoinBean>) o);
                    }

                    public void handleCoinPage(PageRep<CoinBean> pageRep) {
                        if (null != loadingView) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        recycler.finishLoadMore();

                        // When StringUtils.isEmpty reports the page data as empty, only page 1
                        // changes the screen. The adapter gets coinList; if it then has no items,
                        // the error view shows the empty text, otherwise a failure toast shows it.
                        // An empty later page changes nothing and does not advance pageNum4.
                        if (StringUtils.isEmpty(pageRep.getData())) {
                            if (1 == pageNum4) {
                                coinList.addAll(pageRep.getData());
                                coinAdapter.setItems(coinList);

                                if (0 == coinAdapter.getItemCount()) {
                                    errorView.setVisibility(View.VISIBLE);
                                    errorView.setTextValue(R.string.coin_history_empty);
                                } else {
                                    ToastUtils.showFailure(context.getString(R.string.coin_history_empty));
                                }
                                recycler.hideLoadMore();
                            }
                        } else if (hasMorePages(pageRep.getTotal())) {
                            // This branch runs when hasMorePages finds pageNum4 on the last page
                            // for this total. Page 1 replaces the adapter contents with coinList
                            // and clears the footer text. A later page appends a copy of its data
                            // and shows the end text in the footer.
                            if (1 == pageNum4) {
                                coinList.addAll(pageRep.getData());
                                coinAdapter.setItems(coinList);

                                recycler.showLoadMoreText("");
                            } else {
                                List<Object> list = new ArrayList();
                                list.addAll(pageRep.getData());
                                coinAdapter.addItems(list);

                                recycler.showLoadMoreResource(R.string.load_end);
                            }
                            // The page is advanced even on the last page, so a further load-more
                            // requests one page past the total.
                            pageNum4++;
                        } else {
                            if (1 == pageNum4) {
                                // Other non-empty pages are set or appended the same way, with the
                                // same distinction between page 1 and later pages.
                                coinList.addAll(pageRep.getData());
                                coinAdapter.setItems(coinList);
                            } else {
                                List<Object> list = new ArrayList();
                                list.addAll(pageRep.getData());
                                coinAdapter.addItems(list);
                            }

                            if (hasMorePages(pageRep.getTotal()) && pageRep.getData().size() < 15 && pageNum4 > 1) {
                                recycler.showNoMoreData();
                                recycler.showLoadMoreResource(R.string.load_end);
                            } else if (hasMorePages(pageRep.getTotal()) && pageRep.getData().size() < 15) {
                                recycler.showNoMoreData();
                                recycler.showLoadMoreText("");
                            }

                            // pageNum4 is advanced after a page is appended, so the next
                            // load-more requests the following page.
                            pageNum4++;
                        }
                    }

                });
        addDisposable(disposable);
    }

    public void loadTotalWqb() {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) apiService.getTotalWqb()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<TotalWqbBean>extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleTotalWqb((TotalWqbBean) o);
                    }

                    public void handleTotalWqb(TotalWqbBean totalWqbBean) {
                        if (null != coinList) {
                            coinList.clear();
                        }
                        // Clearing and re-adding here makes every refresh rebuild from the total,
                        // which always sits at index 0 ahead of the page-1 records.
                        coinList.add(totalWqbBean.getTotalWqb());

                        // Paging restarts at 1 so that loadCoinList replaces the adapter contents
                        // instead of appending.
                        pageNum4 = 1;
                        loadCoinList();
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Both help views clicked in the adapter open the same help page; other ids are
            // ignored.
            case R.id.ivHelp:
            case R.id.tvHelp: {
                openHelpPage();
            }
            break;
        }

    }

    private void openHelpPage() {
        // Uses the activity captured in initView, so it only works after initView has run.
        Intent intent = new Intent(activity, CoinHelpAct.class);
        activity.startActivity(intent);
    }

    /**
     * Returns true only when pageNum4 is the last page for value records at 10 per page. With a
     * remainder the last page is value / 10 + 1, without one it is value / 10. The second check
     * also matches value / 10 when there is a remainder. For 25 records, pages 2 and 3 give true
     * and page 1 gives false. For 20 only page 2 gives true, for 5 page 1 does, and for 0 no page
     * does. A null value throws on unboxing.
     */
    private boolean hasMorePages(Integer value) {
        if (0 < value % 10 && pageNum4 - 1 == (value / 10)) {
            return true;
        }
        if (pageNum4 == (value / 10)) {
            return true;
        }
        return false;
    }

}
