package com.valberio.shop.module.order.presenter;

import android.os.Bundle;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.order.contract.FreeLoansContract;

/**
 * Shows the tip ("extra_source") and the value ("extra_key") the dialog was made with; confirm
 * closes it. Nothing here calls the server.
 */
public class FreeLoansPresenter extends BasePresenter<FreeLoansContract.FreeLoansView> {

    public void handleArguments(Bundle arguments) {
        view.getTipView().setText(arguments.getString("extra_source"));
        view.getValueView().setText(arguments.getString("extra_key"));
    }

    public void handleClick(View v) {
        if (v.getId() == R.id.confirm_action) {
            view.getDialogFrag().dismiss();
        }
    }
}
