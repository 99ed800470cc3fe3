/*
 * Lists the resellers this user has invited, page by page, and lets each row be removed. init
 * wires a virtual-layout RecyclerView with the invitation rows followed by a footer, then calls
 * refresh; requestData sends the shared request through queryInvitedResellers and hands each page
 * to showPage, which fills or extends the adapter or shows the level message for an empty first
 * list. Row deletes come back through onValues, since the adapter is given this presenter as its
 * IntPairCallback, and pull-to-refresh re-runs refresh through onRefresh.
 */
package com.valberio.shop.module.reseller.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel.OnRefreshListener;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.model.entity.ResellerInvitationBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.reseller.adapter.InvitationAdapter;
import com.valberio.shop.module.reseller.contract.ResellerRecordListContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class ResellerInvitationPresenter extends ListPresenter<ResellerRecordListContract.View, BasePageReq> implements OnRefreshListener, IntPairCallback, ResellerRecordListContract.Presenter {
    private InvitationAdapter adapter;
    private CustomRecyclerView listView;
    private Context context;
    /**
     * Comes from the intent under "extra_source", which the home screen fills; it may be null, and
     * showPage then skips the level message.
     */
    private ResellerGeneralBean generalInfo;
    private ApiService api;

    public ResellerInvitationPresenter(ApiService api) {
        this.api = api;
    }

    @Override
    public void prepareRequest() {
        // A fresh BasePageReq with nothing set; queryInvitedResellers receives this same object in
        // requestData.
        request = new BasePageReq();
    }

    @Override
    public void requestData(String... params) {
        // The params arguments are ignored; only the request field shapes the query.
        addDisposable(api.queryInvitedResellers(request)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractPage())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onPage((PageRep) o);
                    }

                    public void onPage(PageRep<ResellerInvitationBean> data) {
                        showPage(data);
                    }
                }));
    }

    public void init(Intent intent) {
        // context and listView must be set before refresh below, because showPage and the adapter
        // both use them.
        context = view.getContext();
        listView = view.getListView();
        generalInfo = intent.getParcelableExtra("extra_source");

        VirtualLayoutManager manager = new VirtualLayoutManager(context);
        listView.getRecyclerView().setLayoutManager(manager);

        RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();
        listView.getRecyclerView().setRecycledViewPool(mPool);
        // Up to 20 recycled holders of view type 0 are kept, in a pool owned by this list alone.
        mPool.setMaxRecycledViews(0, 20);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The adapter starts with null data and is filled by the first page; passing this routes
        // delete taps to onValues.
        adapter = new InvitationAdapter(context, null, this);
        adapters.add(adapter);
        // The footer is added after the rows, so it sits below the last invitation.
        adapters.add(new FooterDelegate(context));
        delegateAdapter.setAdapters(adapters);

        listView.getRecyclerView().setAdapter(delegateAdapter);

        // Loading starts only once the adapter is attached to the RecyclerView, so the first page
        // has somewhere to go.
        refresh();

        listView.setRefreshListener(this);
        addLoadMoreListener(listView.getRecyclerView());
    }


    public void showPage(PageRep<ResellerInvitationBean> page) {
        handlePage(page);

        // An empty first page with known info and distributor shows the level message (level 1
        // gives the first-level text, any other level the second). The invitation code is added
        // only when its flag is 1, otherwise an empty string. With null info, an empty first page
        // is set as data and the content view is shown.
        if (firstPage && StringUtils.isEmpty(page.getData()) && this.generalInfo != null && this.generalInfo.getDistributor() != null) {
            listView.showErrorMessage(
                    StringUtils.isEqual(this.generalInfo.getDistributor().getLevel(), 1) ? R.string.reseller_level_first : R.string.reseller_level_second,
                    generalInfo.getDistributor().getInvitationCodeFlag().intValue() == 1 ? generalInfo.getInvitationCode() : "");
        } else {
            if (firstPage) {
                adapter.setData(page.getData());
                listView.showContent();
            } else {
                adapter.addData(page.getData());
            }
        }

        // Runs for every page, empty or not, so a refresh spinner ends whatever the result.
        listView.finishRefresh();
    }

    @Override
    public void onValues(int adapterPosition, int position) {
        // The item is looked up at tap time. Once the server confirms, the item's current
        // position is read again and that row is taken out of the list. The rows after it are
        // rebound, so their delete taps carry their new positions.
        ResellerInvitationBean data = (ResellerInvitationBean) adapter.getItem(adapterPosition);
        addDisposable(api.removeInvitedReseller(data.getDistributorId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // A result of -1, when the item is no longer in the list, leaves the list
                        // untouched.
                        int index = adapter.getData().indexOf(data);
                        if (index >= 0) {
                            adapter.getData().remove(index);
                            adapter.notifyItemRemoved(index);
                            // Example: if getItemCount returns 4 after removing index 2, rows 2
                            // and 3 are rebound.
                            adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {

    }

}
