/*
 * Checks three core pieces without driving a screen. The first is RxTransformers.extractData,
 * which passes a Rep envelope's data on a 200 code and otherwise fails with an ApiException
 * holding the code and message. The second is the token round trip through App's local data
 * source. The third is that a DesignProductBean parsed by the app's Gson comes back from a Parcel
 * with its SKU fields intact.
 */
package com.valberio.shop.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.base.Rep;
import com.valberio.shop.model.entity.design.DesignProductBean;
import com.valberio.shop.utils.GsonUtils;
import com.valberio.shop.utils.RxTransformers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rule and the token store that every server call rests on, and a product parcel. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Builds an envelope with the given result code, message and data, so each case varies only
     * the code.
     */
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
        // On a non-200 code nothing is emitted, even though data was set; the stream ends with an
        // error instead.
        bad.assertNoValues();
        Throwable error = bad.errors().get(0);
        assertTrue(error instanceof ApiException);
        assertEquals(100402, ((ApiException) error).getCode());
        assertEquals("login first", error.getMessage());
    }

    @Test
    public void tokenIsKeptByTheAppsConfigStore() {
        // The initial value is checked before writing, so this test expects a fresh store for each
        // run.
        assertEquals("", App.getRetrofit().localDataSource().getToken());
        App.getRetrofit().localDataSource().setToken("t-1");
        assertEquals("t-1", App.getRetrofit().localDataSource().getToken());
    }

    @Test
    public void aDesignProductComesBackFromAParcelWithItsSkuFields() {
        DesignProductBean product = GsonUtils.getGson().fromJson("{\"skuId\":\"1201\",\"name\":\"Apex X1 Lite\","
                + "\"retailPrice\":1299.00,\"availableFlag\":1,\"saleProp\":\"Black\"}", DesignProductBean.class);
        Parcel parcel = Parcel.obtain();
        product.writeToParcel(parcel, 0);
        // The read position is reset to 0 after writing; otherwise createFromParcel would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        DesignProductBean copy = DesignProductBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("1201", copy.getSkuId());
        assertEquals("Apex X1 Lite", copy.getName());
        // BigDecimal.equals also compares scale, so the price must keep two decimals through JSON
        // and the parcel; a value of 1299.0 would fail here.
        assertEquals(new BigDecimal("1299.00"), copy.getRetailPrice());
        assertEquals(Integer.valueOf(1), copy.getAvailableFlag());
        assertEquals("Black", copy.getSaleProp());
    }
}
