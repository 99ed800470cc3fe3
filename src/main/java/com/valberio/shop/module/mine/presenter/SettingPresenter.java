/*
 * Presenter for the settings screen. It reads the cached user JSON from ApiService to show the
 * company name on the related-store row. It also runs logout through a confirmation dialog. Logout
 * overwrites the stored token and user info, posts an RxBus message, opens LoginAct and finishes
 * the current activity, so it needs an attached view whose getActivity is still live.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Intent;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.mine.contract.MineBottomMenuContract;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomDialog;

public class SettingPresenter extends BasePresenter<MineBottomMenuContract.View2> implements MineBottomMenuContract.Presenter {

    private ApiService dataStore;

    public SettingPresenter(ApiService dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void loadCompanyName() {
        // The guard below covers both a null parse result and a bean without a company name. In
        // either case the row keeps whatever tip it already had.
        UserBean userBean = StringUtils.fromJson(dataStore.getUserInfo(),UserBean.class);
        if (null == userBean || StringUtils.isEmpty(userBean.getCompanyName()))
            return;
        view.getRelateStoreItem().setRightTip(userBean.getCompanyName());
    }

    @Override
    public void showLogoutDialog() {
        final CustomDialog dialog = new CustomDialog(view.getActivity());
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish() runs below, so its window does not
                // outlive the activity that owned it.
                dialog.dismiss();

                // 注销登录信息
                //本地存储
                dataStore.setToken("");
                dataStore.setUserInfo("");
                // Code 1017 is posted only after both stores are overwritten, so any subscriber
                // that reacts to it already sees the emptied token and user info.
                RxBus.getInstance().post(new RxBusMessage(1017));

                Intent intent = new Intent(view.getActivity(), LoginAct.class);
                // CLEAR_TOP with SINGLE_TOP reuses a LoginAct already in the task and removes the
                // activities above it, instead of stacking a second login screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                view.getActivity().startActivity(intent);
                view.getActivity().finish();
            }
        });
        dialog.showTitleRes(R.string.alert_logout);
    }

}
