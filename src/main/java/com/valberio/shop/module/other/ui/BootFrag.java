/*
 * One boot page whose content is filled by BootFragPresenter. newInstance stores the page type in
 * the arguments bundle, initData reads it back and passes it to the presenter's loadData, and the
 * presenter reaches the bound views through the getters. A tap on the back icon turns the type
 * into a message posted on the shared RxBus.
 */
package com.valberio.shop.module.other.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.other.contract.BootFragContract;
import com.valberio.shop.module.other.presenter.BootFragPresenter;
import com.valberio.shop.utils.RxBus;

public class BootFrag extends BaseFragment<BootFragPresenter> implements View.OnClickListener, BootFragContract.View {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvStyleTips)
    TextView tvStyleTips;
    @BindView(R.id.viewToolbar)
    View viewToolbar;

    /**
     * Page type read from the arguments in initData; it stays 0 until then.
     */
    private int type;

    public static BootFrag newInstance(int type) {
        BootFrag fragment = new BootFrag();
        Bundle args = new Bundle();
        // Stored in the arguments rather than only in a field, so the value survives when the
        // system recreates the fragment from saved state.
        args.putInt("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_house;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Requires creation through newInstance; a fragment built without arguments gets null from
        // getArguments.
        type = getArguments().getInt("extra_type");

        mPresenter.loadData(type);
    }

    @Override
    public RecyclerView getRvData() {
        return rvData;
    }

    @Override
    public TextView getTvNum() {
        return tvNum;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public TextView getTvStyleTips() {
        return tvStyleTips;
    }

    @Override
    public TextView getTvOpen() {
        return tvOpen;
    }

    @Override
    public View getViewToolbar() {
        return viewToolbar;
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            // Posts code 1024 with the type minus one as text: type 1 sends "0", type 2 sends "1",
            // and type 0 posts nothing.
            if (type == 1) {
                RxBus.getDefault().post(new RxBusMessage(1024, String.valueOf(0)));
            } else if (type == 2) {
                RxBus.getDefault().post(new RxBusMessage(1024, String.valueOf(1)));
            }
        }
    }

    @Override
    public BaseFragment getPage() {
        return this;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
