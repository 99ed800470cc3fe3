/*
 * The presenter declares a loading step and a separate step that shows a UserBean. The view
 * supplies the host activity plus the avatar image and the name and mobile texts to show it in.
 */
package com.valberio.shop.module.mine.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.module.base.BaseView;

/**
 * Contract for a profile header with avatar, name and mobile text views.
 */
public class ProfileIconContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
        ImageView getAvatarView();
        TextView getNameText();
        TextView getMobileText();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void loadUserInfo();

        void showUserInfo(UserBean userInfo);
    }

}
