/*
 * Bottom-sliding dialog that shows a QR code for paying an order by POS, with buttons to confirm
 * payment or cancel. newInstance packs a string, a type and the OrderDetailBean into the
 * arguments. initData forwards them to OnlinePayByPosPresenter, which gets the QR image and
 * pay-completed views through the getters and handles both button clicks.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.order.contract.OnlinePayByPosContract;
import com.valberio.shop.module.order.presenter.OnlinePayByPosPresenter;

public class OnlinePayByPosDialogFrag extends BaseDialogFragment<OnlinePayByPosPresenter> implements View.OnClickListener, OnlinePayByPosContract.OnlinePayByPosView {

    /**
     * The order travels as a Serializable under "extra_source", while the plain string goes under
     * "extra_string".
     */
    public static OnlinePayByPosDialogFrag newInstance(String source, OrderDetailBean orderDetail, String type) {
        OnlinePayByPosDialogFrag payByPosDialogFrag = new OnlinePayByPosDialogFrag();
        Bundle bundle = new Bundle();
        bundle.putString("extra_string", source);
        bundle.putString("extra_type", type);
        bundle.putSerializable("extra_source", orderDetail);
        payByPosDialogFrag.setArguments(bundle);
        return payByPosDialogFrag;
    }

    @BindView(R.id.qr_code)
    protected ImageView mQrCode;

    @BindView(R.id.pay_completed)
    protected View mPayCompleted;

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setWindowAnimations(R.style.BottomDialog);
    }

    @Override
    protected void initInjector() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.pay_completed, R.id.cancel_action})
    @Override
    public void onClick(View v) {
        // Both R.id.pay_completed and R.id.cancel_action arrive here; the presenter tells them
        // apart from the view.
        mPresenter.handleClick(v);
    }

    @Override
    protected void initData() {
        mPresenter.handleArguments(getArguments());
    }

    @Override
    public ImageView getQrCodeView() {
        return mQrCode;
    }

    /**
     * Only the completion button is exposed; cancel has no field, so the presenter sees it only as
     * a click.
     */
    @Override
    public View getPayCompletedView() {
        return mPayCompleted;
    }

    @Override
    public BaseDialogFragment getDialogFrag() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_pay_by_pos;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
