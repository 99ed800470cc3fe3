package com.valberio.shop.module.cart.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.OutRightPurchaseReqBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.widget.ErrorView;

/**
 * Contract for the order confirmation screen. The view exposes its widgets, both order request
 * beans and a mode value for the presenter to read.
 */
public class OrderConfirmContract {

    public interface OrderConfirmContractView extends BaseView {

        NormalMoreRecycler getMoreRecycler();
        TextView getPayAmountView();
        AdvanceOrderReqBean getAdvanceOrder();
        OutRightPurchaseReqBean getOutRightOrder();
        Integer getMode();

        BaseActivity getActivityWrapper();
        Context getViewContext();
        ErrorView getErrorView();
        View getLoadingView();
        View getSubmitView();

    }

    public interface OrderConfirmContractPresenter extends Presenter<OrderConfirmContractView> {

    }

}
