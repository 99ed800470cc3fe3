package com.valberio.shop.module.mine.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

/**
 * Contract of the invitation code screen: the code text and its QR image, filled from the user
 * info, and the copy and share buttons.
 */
public class InvitationCodeContract {

    public interface InvitationCodeView extends BaseView {
        BaseActivity getHostActivity();

        ImageView getQrCodeView();

        TextView getInviteCodeView();

        /**
         * The screen's permission helper; copying and sharing the code need no permission.
         */
        RxPermissions getRxPermissions();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<InvitationCodeView> {
        void start();

        void onClick(int viewId);
    }

}
