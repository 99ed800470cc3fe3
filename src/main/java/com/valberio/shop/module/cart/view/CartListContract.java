/*
 * Holds only interfaces, so all cart list behaviour lives in their implementations.
 */
package com.valberio.shop.module.cart.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.List;

/**
 * View contract for the cart list screen. The view hands out its widgets so the presenter can fill
 * them; the presenter interface names the cart actions CartPresenter overrides.
 */
public class CartListContract {

    public interface CartListContractView extends BaseView {
        View getEditBar();
        View getProgressView();
        View getProgressCover();
        View getBottomBarView();


        CheckBox getSelectAllBox();
        TextView getManageButton();
        TextView getPriceView();

        View getSelectAllContainer();
        TextView getPayButton();
        TextView getTitleView();
        TextView getDeleteButton();

        CustomRecyclerView getRecyclerView();

        /**
         * Two separate accessors hand out the host, one typed as BaseActivity and one as a plain
         * Context.
         */
        BaseActivity getActivityContext();
        Context getContext();
    }

    /**
     * Extends Presenter typed to the view above, so an implementation is bound to this contract's
     * view.
     */
    public interface CartListContractPresenter extends Presenter<CartListContractView> {
        void loadCart();
        void deleteSelected();
        /**
         * Pairs a long count with an int position.
         */
        void updateCount(long count, int pos);
        /**
         * Selection state arrives as a boxed Integer alongside boxed cart and shop ids, so any of
         * the three can be null.
         */
        void selectItems(Integer selected, Long cartId, Long shopId);
        void goToCheckout();
        void showError(String message);
        void initViews();
        void setServiceInstanceIds(List<Long> serviceInstanceIds);
    }


}
