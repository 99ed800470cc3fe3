package com.valberio.shop.module.order.contract;

import android.app.Activity;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseView;

public class SurplusResultContract {

    /**
     * View of the screen that waits for the store: the amount still to pay and the time left to
     * pay it.
     */
    public interface SurplusResultView extends BaseView {

        TextView getMustPayView();

        TextView getTimeView();

        Activity getActivity();
    }
}
