package com.valberio.shop.module.order.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomOrderDetailDescriptionItem;

public class OrderDescriptionContract {

    /**
     * View for the order summary: receiver name, tel and address text, plus order price, order id
     * and create time rows built as CustomOrderDetailDescriptionItem.
     */
    public interface OrderDescriptionView extends BaseView{

        BaseActivity getHostActivity();

        TextView getReceiverNameText();

        TextView getReceiverTelText();

        TextView getReceiverAddressText();

        CustomOrderDetailDescriptionItem getOrderIdItem();

        CustomOrderDetailDescriptionItem getOrderPriceItem();

        CustomOrderDetailDescriptionItem getCreateTimeItem();

    }

    public interface OrderDescriptionPresenter extends Presenter<OrderDescriptionView>{

    }
}
