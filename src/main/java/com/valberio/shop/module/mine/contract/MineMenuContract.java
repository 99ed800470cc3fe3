package com.valberio.shop.module.mine.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

/**
 * Contract for the mine menu header. The activity getter here is named getActivity2, not
 * getActivity as in the other View2 interfaces.
 */
public class MineMenuContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity2();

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
