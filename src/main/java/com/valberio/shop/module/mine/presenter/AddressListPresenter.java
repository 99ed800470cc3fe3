/*
 * Shows the user's addresses in a refreshable list and reacts to actions raised from its rows.
 * readIntent must be called after the view is attached. It stores the host activity and whether
 * the screen was opened to pick an address, then builds the list, which triggers the first load.
 * It also subscribes to bus code 1014, so any add, update or delete made on the edit screen
 * reloads the list. Row actions come back through onValues as a position and an action code.
 */
package com.valberio.shop.module.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.adapter.AddressAdapter;
import com.valberio.shop.module.mine.contract.AddressListContract;
import com.valberio.shop.module.mine.ui.AddressEditAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListContract.View2>
        implements SlidingPanel.RefreshListener, IntPairCallback, AddressListContract.Presenter {

    private BaseActivity activity;
    private ApiService api;
    private AddressAdapter adapter;
    private CustomRecyclerView addressList;

    /**
     * True when opened with extra_type set; in that mode a tapped address is returned to the
     * caller instead of being ignored.
     */
    private boolean fromSelect;

    public AddressListPresenter(ApiService api) {
        this.api = api;
    }

    public void readIntent(Intent intent) {
        activity = view.getActivity();
        fromSelect = intent.getBooleanExtra("extra_type", false);
        bindViews();
        subscribeRxBus();
    }

    public void bindViews() {
        addressList = view.getAddressList();
        activity.setupToolbar(view.getToolbar(),
                R.string.address_manage_other);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        addressList.getRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        addressList.getRecyclerView().setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Starts with no data; the adapter gets this presenter as its callback, so row taps arrive
        // at onValues.
        adapter = new AddressAdapter(activity, null, this);
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);

        addressList.getRecyclerView().setAdapter(delegateAdapter);
        // Loading starts before the refresh listener is set; a later pull-to-refresh also calls
        // loadAddresses.
        loadAddresses();

        addressList.setRefreshListener(this);
    }

    public void loadAddresses() {
        addDisposable(api.listAddresses()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<List<AddressBean>>(view) {
                    @Override
                    public void onNext(List<AddressBean> addressBeans) {
                        showAddresses(addressBeans);
                    }
                }));
    }

    /**
     * Replaces the adapter data, switches the list to its content and ends any pull-to-refresh
     * that is running.
     */
    public void showAddresses(List<AddressBean> list) {
        adapter.setData(list);
        addressList.showContent();
        addressList.finishRefresh();
    }

    public void setDefaultAddress(final Long addressId) {
        addDisposable(api.setDefaultAddress(addressId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // On success the list is patched locally instead of reloaded. The chosen
                        // id gets flag 1, and any other row still flagged 1 gets 2, refreshing
                        // only those rows. Example: if A is default and B is chosen, B becomes 1,
                        // A becomes 2 and two rows redraw.
                        final List<AddressBean> list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            AddressBean addressBean = list.get(i);
                            if (StringUtils.isEqual(addressBean.getAddressId(), addressId)) {
                                addressBean.setDefaultFlag(1);
                                adapter.notifyItemChanged(i);
                            } else if (StringUtils.isEqual(addressBean.getDefaultFlag(), 1)) {
                                addressBean.setDefaultFlag(2);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }));
    }

    public void addAddress() {
        // The current row count goes to the edit screen as extra_key, where a count of 5 or more
        // blocks saving.
        activity.startActivity(new Intent(activity,
                AddressEditAct.class).putExtra("extra_key", adapter.getItemCount()));
    }

    public void subscribeRxBus() {
        subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) {
                // an address was added, updated or deleted
                if (message.getRxBizCode() == 1014) {
                    loadAddresses();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadAddresses();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onValues(int position, int action) {

        // The row is read before the switch, so every action works on that AddressBean.
        AddressBean address = adapter.getItem(position);

        switch (action) {
            // edit
            case 1001:
                // No extra_key is sent, so the edit screen's address limit sees 0 when editing.
                Intent editIntent = new Intent(activity,
                        AddressEditAct.class);
                editIntent.putExtra("extra_source", address);
                activity.startActivity(editIntent);
                break;
            // pick the address for the caller
            case 1002:
                // Outside select mode this action does nothing; in select mode the address goes
                // back as extra_source with RESULT_OK.
                if (fromSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_source", address);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            // make it the default address
            case 1003:
                setDefaultAddress(address.getAddressId());
                break;
        }
    }
}
