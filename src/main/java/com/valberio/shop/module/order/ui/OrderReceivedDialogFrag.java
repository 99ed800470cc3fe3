/*
 * Confirmation dialog with two tip texts and confirm and cancel buttons, driven by
 * OrderReceivedPresenter. newInstance stores a type and an order id in the arguments. initData
 * hands the whole Bundle to the presenter. The presenter fills the tips and confirm label through
 * the getters. Every bound click goes to the presenter, so this class does not dismiss itself.
 * Unlike the bottom sheets in this package, it sets only the window animation and leaves gravity
 * and size alone.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.order.contract.OrderReceivedContract;
import com.valberio.shop.module.order.presenter.OrderReceivedPresenter;

public class OrderReceivedDialogFrag extends BaseDialogFragment<OrderReceivedPresenter> implements View.OnClickListener, OrderReceivedContract.OrderReceivedView {

    @BindView(R.id.tip)
    protected TextView mTip;
    @BindView(R.id.tip_ex)
    protected TextView mTipEx;
    @BindView(R.id.confirm_action)
    protected TextView mConfirm;
    @BindView(R.id.cancel_action)
    protected TextView mCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.dia_order_received_confirm;
    }

    @Override
    protected void injectComponent() {
        // Injection supplies presenter, which initData and onClick both call.
        buildFragmentComponent().inject(this);
    }

    public static OrderReceivedDialogFrag newInstance(String type, String orderId) {
        OrderReceivedDialogFrag frag = new OrderReceivedDialogFrag();
        Bundle bundle = new Bundle();
        // Both values are Strings stored with putSerializable. Here the type is a String, unlike
        // the int type of the other order screens.
        bundle.putSerializable("extra_type", type);
        bundle.putSerializable("extra_id", orderId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the enter and exit animation is changed. Size and position stay as the base dialog
        // leaves them.
        window.setWindowAnimations(R.style.BottomDialog);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {
        presenter.init(getArguments());
    }


    @OnClick
    @Override
    public void onClick(View v) {
        // Confirm and cancel both land here, so the presenter must tell them apart by view and
        // decide whether to dismiss.
        presenter.onViewClick(v);
    }


    @Override
    public TextView getTipView() {
        return mTip;
    }

    @Override
    public TextView getTipExView() {
        return mTipEx;
    }

    /**
     * The cancel view is bound but has no getter, so the presenter can relabel only the confirm
     * button.
     */
    @Override
    public TextView getConfirmView() {
        return mConfirm;
    }

    @Override
    public BaseDialogFragment getBaseView() {
        return this;
    }
}
