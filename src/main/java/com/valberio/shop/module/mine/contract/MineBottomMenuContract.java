/*
 * Gives a presenter the host activity and the relate-store menu item, and asks it to handle
 * detaching, loading a company name and showing a logout dialog.
 */
package com.valberio.shop.module.mine.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

public class MineBottomMenuContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
        CustomMineBottomMenuItem getRelateStoreItem();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void onDetach();

        void loadCompanyName();

        void showLogoutDialog();
    }

}
