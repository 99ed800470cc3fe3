package com.valberio.shop.module.order.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OrderInfoContract {

    /**
     * View for one product line of an order: image, name, limit, price and total price text.
     */
    public interface OrderInfoView extends BaseView{

        BaseActivity getHostActivity();

        ImageView getProductImage();

        TextView getPriceText();

        TextView getNameText();

        TextView getLimitText();

        TextView getTotalPriceText();

    }

    public interface OrderInfoPresenter extends Presenter<OrderInfoView>{

    }
}
