/*
 * Waits about two seconds after the view hands over its activity, then tells the view to open the
 * main screen. The delayed subscription is passed to addDisposable, which ties it to this
 * presenter. init reads view, so the view must be attached before init is called.
 */
package com.valberio.shop.module.other.presenter;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.other.contract.OtherContract;

import java.util.concurrent.TimeUnit;

/**
 * Drives the splash screen: asks the view to move on after a fixed delay.
 */
public class SplashPresenter extends BasePresenter<OtherContract.SplashView> implements OtherContract.OtherPresenter {

    private ApiService model;
    private BaseActivity activity;

    public SplashPresenter(ApiService model) {
        this.model = model;
    }

    /**
     * Caches the view's activity before the countdown starts, so view has to be set by the time
     * init runs.
     */
    public void init() {
        activity = view.getActivity();
        startCountdown();
    }

    public void startCountdown() {
        // Opens the main screen after a two second delay
        addDisposable(Flowable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Runs on the Android main thread because of observeOn, so the view can
                        // start another screen from here.
                        view.navigateToMain();
                    }
                }));
    }

}
