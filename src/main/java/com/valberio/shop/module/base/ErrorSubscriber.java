/*
 * Base subscriber for Rx streams that routes errors to a BaseView. onError looks for an
 * ApiException, thrown either directly or as the cause. Code 100402 posts a jump to LoginAct on
 * the main thread, and any other code shows the exception's message. Network and all other errors
 * are only logged. Subclasses supply onNext; onComplete does nothing.
 */
package com.valberio.shop.module.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.utils.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class ErrorSubscriber<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    private String tag = ErrorSubscriber.class.getName();
    private boolean dismissLoadingOnError = true;
    private BaseView view;

    private String errorMessage;

    protected ErrorSubscriber(BaseView view) {
        this.view = view;
    }

    protected ErrorSubscriber(BaseView view, boolean dismissLoadingOnError) {
        this.view = view;
        this.dismissLoadingOnError = dismissLoadingOnError;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {

        // With no view there is nowhere to report, so the error is dropped without logging.
        if (view == null) {
            return;
        }

        // A preset message takes precedence over any exception-specific handling.
        if(errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            view.showMessage(errorMessage);
        }else {
            // The cause is checked first, so a wrapped ApiException is used ahead of the outer
            // exception.
            if ((e.getCause() instanceof ApiException) || (e instanceof ApiException)) {
                ApiException rlException;
                if (e.getCause() instanceof ApiException) {
                    rlException = (ApiException) e.getCause();
                } else {
                    rlException = (ApiException) e;
                }
                if(rlException.getCode() == 100402) {

                    // Posted to the main looper so the navigation runs on the UI thread, whichever
                    // thread onError was called on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // 跳转登录界面
                            App.getRetrofit().localDataSource().setToken("");
                            Intent p = new Intent(App.getInstance(), LoginAct.class);
                            // NEW_TASK is required when starting from the application context;
                            // CLEAR_TOP with SINGLE_TOP reuses an existing LoginAct and closes the
                            // screens above it.
                            p.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            p.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            App.getInstance().startActivity(p);
                        }
                    });

                }else {
                    view.showMessage(rlException.getMessage());
                }
            }
            else if((e instanceof HttpException) || (e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof TimeoutException)) {
                Logger.debug(tag, e.toString());
            }
            else {
                Logger.debug(tag, e.toString());
            }
        }
        if (dismissLoadingOnError) {
            view.showLoading();
        }
    }

}
