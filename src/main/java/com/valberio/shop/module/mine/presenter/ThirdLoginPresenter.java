/*
 * Runs the third-party login screen. initView caches the activity and subscribes to bus messages.
 * onClick routes taps to a web page, to registration, or to the SDK authorization request, and the
 * bus then delivers the resulting code to loginByWechatCode. Messages 1016, 1018 and 1020 close
 * the screen, and 1020 is the message the password and code login presenters post on success. The
 * progress dialog shown when authorization starts is kept in a field so that dismissProgress can
 * close it.
 */
package com.valberio.shop.module.mine.presenter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ThirdLoginBaseBean;
import com.valberio.shop.model.entity.ThirdLoginResponseBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.ActivityOnlyContract;
import com.valberio.shop.module.mine.ui.RegisterAct;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

public class ThirdLoginPresenter extends BasePresenter<ActivityOnlyContract.View2>
        implements ActivityOnlyContract.Presenter {

    /**
     * Used for the third-party login call and to store the token.
     */
    private ApiService userRepository;
    /**
     * Set in initView; every navigation, dialog and finish call goes through it.
     */
    private BaseActivity navigator;
    private ProgressDialog progressDialog;
    /**
     * Created on the first loginByWechat call and reused after that.
     */
    private IWXAPI wxApi;

    public ThirdLoginPresenter(ApiService userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Must run before any click or bus message, since both paths use navigator.
     */
    public void initView() {
        navigator = view.getActivity();
        registerRxBus();
    }

    public void registerRxBus() {
        subscribe(RxBusMessage.class, new io.reactivex.functions.Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) {
                // 1012 carries the authorization code in its simple source string. The other three
                // listed codes just finish the screen, and any other code is ignored.
                switch (message.getRxBizCode()) {
                    case 1016:
                    case 1018:
                    case 1020:
                        navigator.finish();
                        break;
                    case 1012:
                        String code = message.getSimpleSourceStr();
                        loginByWechatCode(code);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void loginByWechatCode(String code) {
        ThirdLoginBaseBean bean = new ThirdLoginBaseBean();
        // The request carries only login type 3 and the code.
        bean.setLoginType(3);
        bean.setCode(code);
        addDisposable(userRepository.loginThirdParty(bean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<ThirdLoginResponseBean>(view) {
                    @Override
                    public void onNext(ThirdLoginResponseBean loginResponseBean) {
                        handleThirdLogin(loginResponseBean);
                    }
                    private void handleThirdLogin(ThirdLoginResponseBean bean) {
                        // An empty token is not stored.
                        if (!StringUtils.isEmpty(bean.getToken())) {
                            userRepository.setToken(bean.getToken());
                        }
                        // If the account still needs binding, registration opens with the open id
                        // as an extra and this screen stays open; otherwise a toast is shown and
                        // the screen closes.
                        if (bean.isNeedBind()) {
                            navigator.startActivity(new Intent(navigator, RegisterAct.class).
                                    putExtra("extra_string", bean.getOpenId()));
                        } else {
                            ToastUtils.show(R.string.login_success);
                            navigator.finish();
                        }
                    }
                }));
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.link:
                Intent intent = new Intent(navigator, WebViewAct.class);
                // Opens WebViewAct with the policy page under extra_key and the agreement title
                // under extra_string.
                intent.putExtra("extra_key", "http://www.shop.example/register_privacy_policy.html");
                intent.putExtra("extra_string", navigator.getString(R.string.register_agreement_title));
                navigator.startActivity(intent);
                break;
            case R.id.register:
                // Registration opened from here gets no open id extra, unlike the binding path.
                navigator.startActivity(new Intent(navigator, RegisterAct.class));
                break;
            case R.id.login_by_qq:
            case R.id.login_by_wechat:
            case R.id.login_by_weibo: {
                // All three login ids start the same authorization request.
                loginByWechat();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loginByWechat() {
        // The dialog is shown before the install check and closed here only when the app is
        // missing. After sendReq it stays up until dismissProgress is called.
        showProgress();
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(navigator, "YOUR_WECHAT_APP_ID", true);
        }

        if (!wxApi.isWXAppInstalled()) {
            dismissProgress();
            ToastUtils.showFailure(R.string.error_un_install_wx);
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//get user info
            req.state = "http://auth.shop.example";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void showProgress() {
        // Builds a new dialog on each call, and the field keeps only the latest one.
        progressDialog = new ProgressDialog(navigator);
        progressDialog.setMessage(navigator.getString(R.string.login_by_wx_progress_tip));
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        // The field is null before the first showProgress, so dismissing then does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
