/*
 * Fills the mine screen from the user's profile and routes reseller actions. initPresenter
 * captures the host activity, subscribes to bus messages and calls loadUserInfo. loadUserInfo
 * skips the request when no token is stored; otherwise it passes the result to showUser and caches
 * it as JSON through apiService. showUser also stores the user and drops any built QR dialog, so
 * showQrDialog builds its dialog from the latest user. loadResellerStatus fetches the reseller
 * state and opens one of three screens depending on its status code.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.MineMenuContract;
import com.valberio.shop.module.reseller.ui.ResellerAct;
import com.valberio.shop.module.reseller.ui.ResellerApplyPolicyAct;
import com.valberio.shop.module.reseller.ui.ResellerCheckAct;
import com.valberio.shop.module.reseller.widget.ResellerQRCodeDialog;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

public class MinePresenter extends BasePresenter<MineMenuContract.View2> implements MineMenuContract.Presenter {

    private ApiService apiService;
    /**
     * Taken from the view in initPresenter. The reseller screens and the QR dialog are all started
     * from it.
     */
    private BaseActivity activity;

    /** 用户信息 */
    private UserBean user;

    /**
     * Cached QR dialog. showUser sets it back to null so that the next showQrDialog rebuilds it.
     */
    private ResellerQRCodeDialog qrDialog;

    public MinePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void initPresenter() {
        activity = view.getHostActivity();

        // 注册RxBus
        registerRxBus();

        // 请求用户信息
        loadUserInfo();
    }

    /**
     * 加载用户信息页面
     */
    public void loadUserInfo() {
        // Without a stored token no request is made, and the screen keeps whatever it currently
        // shows.
        if (StringUtils.isEmpty(apiService.getToken())) {
            return;
        }
        io.reactivex.disposables.Disposable disposable = apiService.getUserInfo2()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<UserBean>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserBean) o);
                    }

                    public void handleUserInfo(UserBean userBean) {

                        showUser(userBean);

                        // The profile is saved as JSON through setUserInfo after it has been
                        // shown. An empty JSON string is not saved.
                        Gson gson = com.valberio.shop.utils.GsonUtils.getGson();
                        String userJson = gson.toJson(userBean);
                        if (!StringUtils.isEmpty(userJson)) {
                            apiService.setUserInfo(userJson);
                        }

                    }
                });
        addDisposable(disposable);
    }

    /**
     * 显示用户基本信息
     * @param userBean 用户数据
     */
    public void showUser(UserBean userBean) {
        user = userBean;
        qrDialog = null;

        view.getNameText().setText(userBean.getNickName());
        // The phone is passed through StringUtils.formatPhone, while the name is shown as
        // received.
        view.getPhoneText().setText(StringUtils.formatPhone(userBean.getTel()));
        // A loaded user replaces the login prompt with the name and phone texts.
        view.getLoginTipView().setVisibility(View.GONE);
        view.getNameText().setVisibility(View.VISIBLE);
        view.getPhoneText().setVisibility(View.VISIBLE);

        // A distributor value of 2 (not a reseller yet) shows the reseller menu with the apply
        // title; any other value shows it with the reseller title.
        if (2 == userBean.getIsDistributor()) {
            view.getResellerMenu().setVisibility(View.VISIBLE);
            view.getResellerMenu().setTitle(R.string.apply_reseller);
        } else {
            view.getResellerMenu().setTitle(R.string.wq_reseller);
            view.getResellerMenu().setVisibility(View.VISIBLE);
        }

        // Without a photo URL the default avatar drawable is shown.
        if (!StringUtils.isEmpty(userBean.getPhoto())) {
            ImageLoader.loadUrl(activity, view.getAvatarImage(), userBean.getPhoto());
        } else {
            view.getAvatarImage().setImageResource(R.drawable.icon_default_avatar);
        }

        // The mine-code menu is shown only when the invitation code flag is 1.
        if (1 == userBean.getInvitationCodeFlag()) {
            view.getMineCodeMenu().setVisibility(View.VISIBLE);
        } else {
            view.getMineCodeMenu().setVisibility(View.GONE);
        }

    }

    /**
     * 请求分销商申请状态
     */
    public void loadResellerStatus() {
        io.reactivex.disposables.Disposable disposable = apiService.getResellerIndex()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<ResellerGeneralBean>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResellerStatus((ResellerGeneralBean) o);
                    }

                    public void handleResellerStatus(ResellerGeneralBean bean) {

                        // Status 2 opens the apply-policy page with a fixed policy URL and title.
                        // Statuses 11 and 31 open the check page and 21 opens the reseller page,
                        // and each of these receives the whole bean. Any other status does
                        // nothing.
                        switch (bean.getStatus()) {
                            case 2: {
                                Intent intent = new Intent(activity, ResellerApplyPolicyAct.class);
                                intent.putExtra("extra_key", "http://www.shop.example/apply_reseller_policy.html");
                                intent.putExtra("extra_string", view.getHostActivity().getString(R.string.apply_reseller_policy_title));
                                activity.startActivity(intent);
                            }
                            break;
                            case 11:
                            case 31: {
                                Intent intent = new Intent(activity, ResellerCheckAct.class);
                                intent.putExtra("extra_source", bean);
                                activity.startActivity(intent);
                            }
                            break;
                            case 21: {
                                Intent intent = new Intent(activity, ResellerAct.class);
                                intent.putExtra("extra_source", bean);
                                activity.startActivity(intent);
                            }
                            break;
                        }

                    }
                });
        addDisposable(disposable);
    }

    public void showQrDialog() {
        // The dialog is created on the first call and reused until showUser stores a new user. It
        // is built with user as it was at that moment, which is null if showUser has not run yet.
        if (null == qrDialog) {
            qrDialog = new ResellerQRCodeDialog(activity, user);
        }
        qrDialog.show();
    }


    ///////////////////////////////////////// 观察者定义和实现 ///////////////////////////////////////////////

    public void registerRxBus() {

        // Subscribes through the base presenter's subscribe for RxBusMessage. Codes 1018 and 1020
        // both reload the profile, which still needs a stored token. Code 1017 clears only the
        // name and phone text and leaves the avatar, menus and stored user as they were. Other
        // codes, including the 1016 that RegisterPresenter posts after registering, are ignored
        // here.
        subscribe(RxBusMessage.class, new io.reactivex.functions.Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) {
                switch (message.getRxBizCode()) {
                    case 1018: {
                        // 刷新用户信息
                        loadUserInfo();
                    }
                    break;
                    case 1020: {
                        // 刷新用户信息
                        loadUserInfo();
                    }
                    break;
                    case 1017: {
                        // 清空用户信息显示
                        view.getNameText().setText("");
                        view.getPhoneText().setText("");
                    }
                    break;
                }

            }
        });

    }

}
