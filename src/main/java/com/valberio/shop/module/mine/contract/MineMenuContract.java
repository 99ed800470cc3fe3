/*
 * The view hands its presenter the host activity under getHostActivity, unlike the getActivity of
 * sibling contracts, plus a login tip view, avatar image, name and phone texts, and the reseller
 * and mine-code menu items. The presenter declares no methods beyond the base presenter.
 */
package com.valberio.shop.module.mine.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

/**
 * Contract for the mine menu header.
 */
public class MineMenuContract {

    public interface View2 extends BaseView {
        BaseActivity getHostActivity();

        View getLoginTipView();

        ImageView getAvatarImage();

        TextView getNameText();

        TextView getPhoneText();

        CustomMineBottomMenuItem getResellerMenu();

        CustomMineBottomMenuItem getMineCodeMenu();

    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }

}
