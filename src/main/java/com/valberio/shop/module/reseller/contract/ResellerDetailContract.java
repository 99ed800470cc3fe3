/*
 * Contract for the reseller detail screen, whose view exposes its host activity and text views for
 * level, waiting amount, available amount and total income; the presenter declares nothing extra.
 */
package com.valberio.shop.module.reseller.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public class ResellerDetailContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        TextView getLevelView();

        TextView getWaitingAmountView();

        TextView getAvailableAmountView();

        TextView getTotalIncomeView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
