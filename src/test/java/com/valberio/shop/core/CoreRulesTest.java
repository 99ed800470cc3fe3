package com.valberio.shop.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.base.Rep;
import com.valberio.shop.utils.RxTransformers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rule and the token store that every server call rests on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private static <T> Rep<T> rep(int code, String msg, T data) {
        Rep<T> rep = new Rep<>();
        rep.setResultCode(code);
        rep.setResultMsg(msg);
        rep.setData(data);
        return rep;
    }

    @Test
    public void extractDataPassesDataOn200AndTurnsOtherCodesIntoApiException() {
        TestSubscriber<String> ok = Flowable.just(rep(200, "ok", "payload"))
                .compose(RxTransformers.<String>extractData()).test();
        ok.assertValue("payload");

        TestSubscriber<String> bad = Flowable.just(rep(100402, "login first", "x"))
                .compose(RxTransformers.<String>extractData()).test();
        bad.assertNoValues();
        Throwable error = bad.errors().get(0);
        assertTrue(error instanceof ApiException);
        assertEquals(100402, ((ApiException) error).getCode());
        assertEquals("login first", error.getMessage());
    }

    @Test
    public void tokenIsKeptByTheAppsConfigStore() {
        assertEquals("", App.getRetrofit().localDataSource().getToken());
        App.getRetrofit().localDataSource().setToken("t-1");
        assertEquals("t-1", App.getRetrofit().localDataSource().getToken());
    }
}
