package com.valberio.shop.module.cart.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.cart.presenter.CartPresenter;
import com.valberio.shop.module.cart.view.CartListContract;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * Cart tab. CartPresenter takes the widgets through the view getters and sets every listener
 * itself; the getter names follow the contract, the fields follow the roles the presenter gives
 * them.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartListContract.CartListContractView {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvManage) TextView tvManage;
    @BindView(R.id.custom_recycler_view) CustomRecyclerView mRecyclerView;
    @BindView(R.id.viewProgress) View viewProgress;
    @BindView(R.id.viewCheck) View viewCheck;
    @BindView(R.id.cbAll) CheckBox cbAll;
    @BindView(R.id.viewBottom) View viewBottom;
    @BindView(R.id.tvPrice) TextView tvPrice;
    @BindView(R.id.tvPay) TextView tvPay;
    @BindView(R.id.tvDelete) TextView tvDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cart;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Binds the widgets, sets the listeners and loads the cart.
        presenter.initViews();
    }

    /**
     * ErrorSubscriber calls this when a request fails; the presenter shows the error only when
     * the list is empty.
     */
    @Override
    public void showLoading() {
        presenter.showError(null);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.showLoading(activity);
    }

    /** The edit bar: the delete button, shown in manage mode. */
    @Override
    public View getEditBar() {
        return tvDelete;
    }

    /** The progress cover shown while a change is sent. */
    @Override
    public View getProgressView() {
        return viewProgress;
    }

    /** The same cover; its click listener keeps taps off the list while it shows. */
    @Override
    public View getProgressCover() {
        return viewProgress;
    }

    /** The normal bar: price and checkout. */
    @Override
    public View getBottomBarView() {
        return viewBottom;
    }

    @Override
    public CheckBox getSelectAllBox() {
        return cbAll;
    }

    /** The manage / done button. */
    @Override
    public TextView getManageButton() {
        return tvManage;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    /** The container of the select-all box. */
    @Override
    public View getSelectAllContainer() {
        return viewCheck;
    }

    /** The checkout button. */
    @Override
    public TextView getPayButton() {
        return tvPay;
    }

    /** The title, with the goods count. */
    @Override
    public TextView getTitleView() {
        return tvTitle;
    }

    /** The delete button. */
    @Override
    public TextView getDeleteButton() {
        return tvDelete;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public BaseActivity getActivityContext() {
        return activity;
    }
}
