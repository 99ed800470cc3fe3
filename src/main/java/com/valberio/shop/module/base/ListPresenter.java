/*
 * Paging presenter base that tracks the page number, a page size of 20 and whether more pages
 * exist. refresh resets to page 1 and rebuilds the request through prepareRequest, loadMore
 * advances the page, and both hand off to requestData. Subclasses call handlePage with each
 * response to update hasMore. The scroll listener from addLoadMoreListener calls loadMore when the
 * last row becomes visible.
 */
package com.valberio.shop.module.base;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;

public abstract class ListPresenter<T extends BaseView, K extends BasePageReq> extends BasePresenter<T> {

    /**
     * Built by prepareRequest; while it is null, page fields are not written but requestData is
     * still called.
     */
    public K request;
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean hasMore = false;

    public boolean firstPage = true;

    protected void refresh(String... params) {
        pageNum = 1;
        prepareRequest();
        if (request != null) {
            request.setPageNum(pageNum);
            request.setPageSize(pageSize);
        }
        view.hideLoading();
        requestData(params);
    }

    protected void loadMore(String... params) {
        if (request != null) {
            // Pre-increment: after a refresh at page 1, the first loadMore requests page 2.
            request.setPageNum(++pageNum);
            request.setPageSize(pageSize);
        }
        requestData(params);
    }

    protected void handlePage(PageRep pageRep) {
        firstPage = pageRep.getPageNum() == 1;
        // Example: total 45 on page 2 with size 20 gives 45 > 40, so hasMore is true; on page 3,
        // 45 > 60 fails and paging stops.
        if ((pageRep.getTotal()) > pageRep.getPageNum() * pageRep.getPageSize()) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    protected void addLoadMoreListener(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (!hasMore) {
                    return;
                }

                // The RecyclerView must use a VirtualLayoutManager, or this cast throws.
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int count = recyclerView.getAdapter().getItemCount();
                // lastPosition > 0 excludes lists where nothing or only the first row is visible.
                if (lastPosition > 0 && lastPosition >= count - 1) {
                    // Cleared before loading so further scroll events cannot start duplicate
                    // loads; handlePage sets it again from the next response.
                    hasMore = false;
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });


    }

    public abstract void prepareRequest();

    public abstract void requestData(String... params);
}
