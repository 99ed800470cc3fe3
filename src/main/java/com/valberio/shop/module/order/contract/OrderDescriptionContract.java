package com.valberio.shop.module.order.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomOrderDetailDescriptionItem;

public class OrderDescriptionContract {

    /**
     * View for the order summary: number, pay time and status text, plus address, receiver and
     * invoice rows built as CustomOrderDetailDescriptionItem.
     */
    public interface OrderDescriptionView extends BaseView{

        BaseActivity getHostActivity();

        TextView getOrderNoText();

        TextView getPayTimeText();

        TextView getStatusText();

        CustomOrderDetailDescriptionItem getAddressItem();

        CustomOrderDetailDescriptionItem getReceiverItem();

        CustomOrderDetailDescriptionItem getInvoiceItem();

    }

    public interface OrderDescriptionPresenter extends Presenter<OrderDescriptionView>{

    }
}
