package com.valberio.shop.module.reseller.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

/**
 * Home screen that exposes header, footer, two panels and three text views. The presenter
 * interface declares no methods of its own.
 */
public class ResellerHomeContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        android.view.View getHeaderView();

        android.view.View getFooterView();

        android.view.View getLeftPanelView();

        android.view.View getRightPanelView();

        TextView getTitleView();

        TextView getSubtitleView();

        TextView getAmountView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
