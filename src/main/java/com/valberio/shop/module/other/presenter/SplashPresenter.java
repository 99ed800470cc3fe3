package com.valberio.shop.module.other.presenter;

import b.a.d.f;
import b.a.f_2;

import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.other.contract.OtherContract;

import java.util.concurrent.TimeUnit;

/**
 * Drives the splash screen: preloads through the model, then asks the view to move on after a
 * fixed delay.
 */
public class SplashPresenter extends BasePresenter<OtherContract.SplashView> implements OtherContract.OtherPresenter {

    private ApiService model;
    private BaseActivity activity;

    public SplashPresenter(ApiService model) {
        this.model = model;
    }

    public void init() {
        // The view must be attached before init(), because this dereferences it.
        activity = view.getActivity();
        startCountdown();
    }

    public void startCountdown() {
        // Preloading starts before the timer, so it runs during the delay and does not push the
        // delay back.
        model.preload();
        // Opens the main screen after a two second delay
        addDisposable(f_2.b("")
                .b(b.a.j.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(2, TimeUnit.SECONDS)
                .c(new f<String>() {
                    @Override
                    public void a(String s) {
                        // Runs once, when the single emitted value arrives after the delay.
                        view.navigateToMain();
                    }
                }));
    }

}
