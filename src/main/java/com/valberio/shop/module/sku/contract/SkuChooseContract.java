/*
 * Groups the view interface of the SKU choose sheet. The presenter reaches the screen only through
 * these getters: it uses provideContext to build rows and format strings, and it fills the
 * containers once during initData.
 */
package com.valberio.shop.module.sku.contract;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.base.BaseView;

public class SkuChooseContract {

    /**
     * The SKU choose sheet: its views, filled and read by SkuChoosePresenter, and the dialog itself.
     */
    public interface SkuChooseView extends BaseView {

        Context provideContext();

        ImageView getSkuImg();

        TextView getSkuPrice();

        TextView getSkuInventory();

        /**
         * Holds the quantity only as text; the presenter writes it and parses it back each time it
         * needs the number.
         */
        EditText getSkuCount();

        /**
         * Receives one row per spec, built by the presenter in initData.
         */
        LinearLayout getSpecContainer();

        /**
         * Receives one check box per service item.
         */
        LinearLayout getVasContainer();

        /**
         * Receives one collocation row per recommended SKU.
         */
        LinearLayout getCollocationContainer();

        SwitchCompat getInstallSwitch();

        /**
         * Used to dismiss the sheet, to load the SKU image and to build each collocation row.
         */
        BaseDialogFragment getBaseFragment();
    }
}
