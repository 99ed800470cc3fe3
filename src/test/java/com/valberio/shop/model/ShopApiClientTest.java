/*
 * Exercises the app's Retrofit API object directly, without screens: each call's Observable passes
 * through an RxTransformers unwrapper and is read with blockingFirst. One test logs in, searches
 * products, adds the first hit to the cart and checks that the row grew by the quantity added,
 * then orders the whole row and checks the order's server state and that the row has left the
 * cart. The other stores an unknown token and expects the call to fail with an ApiException
 * carrying one fixed code.
 */
package com.valberio.shop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.CreateOrderBean;
import com.valberio.shop.model.entity.OrderProductBean;
import com.valberio.shop.model.entity.OrderResultBean;
import com.valberio.shop.model.entity.PageReqSearch;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ShopApiClient, built by AppComponent2, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiClientTest extends ShopTestSupport {

    @Test
    public void loginSearchCartAddAndOrderCreation() {
        login(ALICE, ALICE_PASSWORD);
        ShopApiRaw api = App.getRetrofit().remoteApi();

        PageReqSearch search = new PageReqSearch();
        search.setWord("chair");
        search.setPageNum(1);
        search.setPageSize(10);
        // extractPage keeps the paging wrapper, so getData is the list for page 1, at most 10
        // rows.
        PageRep<CateProductBean> page = api.searchProducts(search)
                .compose(RxTransformers.<CateProductBean>extractPage()).blockingFirst();
        assertFalse(page.getData().isEmpty());
        // Every hit's name must contain "chair" in any case, so the filtering is done by the
        // server.
        for (CateProductBean product : page.getData()) {
            assertTrue(product.getName().toLowerCase().contains("chair"));
        }
        Long skuId = page.getData().get(0).getId();

        // The count before the add is kept because the cart may already hold this sku; the check
        // expects before + 2, so an existing 1 has to become 3.
        List<CartBean> before = api.listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst();
        AddCartProductBean line = new AddCartProductBean();
        line.setSkuId(skuId);
        line.setSkuCount(2);
        AddCartReqBean add = new AddCartReqBean();
        add.setCartSku(Collections.singletonList(line));
        // extractMessage is used here because only the success of the add matters, not its data.
        api.addCart(add).compose(RxTransformers.extractMessage()).blockingFirst();
        List<CartBean> after = api.listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst();
        CartProductBean row = findRow(after, skuId);
        assertNotNull(row);
        assertEquals(count(before, skuId) + 2, row.getSkuCount().intValue());

        AddressBean address = api.listAddresses().compose(RxTransformers.<List<AddressBean>>extractData())
                .blockingFirst().get(0);
        OrderProductBean item = new OrderProductBean();
        // The item names the cart row and its whole count, so the order takes the entire row; the
        // last check then expects no row for this sku.
        item.setCartId(row.getShoppingCartId());
        item.setSkuId(skuId);
        item.setNum(row.getSkuCount());
        CreateOrderBean order = new CreateOrderBean();
        order.setAddressId(String.valueOf(address.getAddressId()));
        // Payment type 11 is sent as is, and the test expects the server to hold the new order in
        // state "12".
        order.setPaymentType(11);
        order.setSkuList(Collections.singletonList(item));
        OrderResultBean result = api.commitOrder(order)
                .compose(RxTransformers.<OrderResultBean>extractData()).blockingFirst();
        assertNotNull(result.getOrderId());
        assertEquals("12", server.orderState(result.getOrderId()));
        List<CartBean> cartNow = api.listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst();
        assertEquals(null, findRow(cartNow, skuId));
    }

    @Test
    public void unknownTokenIsRefusedWithTheLoginCode() {
        // The token is written straight into local storage with no login, so the server has never
        // issued it.
        App.getRetrofit().localDataSource().setToken("no-such-token");
        try {
            App.getRetrofit().remoteApi().listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst();
            // Reaching this line means the call succeeded, which must fail the test.
            throw new AssertionError("expected ApiException");
        } catch (RuntimeException e) {
            // The test expects blockingFirst's RuntimeException to carry the ApiException as its
            // cause, with code 100402.
            Throwable cause = e.getCause();
            assertTrue(String.valueOf(e), cause instanceof ApiException);
            assertEquals(100402, ((ApiException) cause).getCode());
        }
    }

    /**
     * Walks each shop group's products and returns the first with this sku, or null; Long.equals
     * means a product with a null sku never matches.
     */
    private static CartProductBean findRow(List<CartBean> shops, Long skuId) {
        for (CartBean shop : shops) {
            for (CartProductBean product : shop.getProducts()) {
                if (skuId.equals(product.getSkuId())) {
                    return product;
                }
            }
        }
        return null;
    }

    private static int count(List<CartBean> shops, Long skuId) {
        CartProductBean row = findRow(shops, skuId);
        // A missing row counts as 0, so the check after the add also holds for a cart that did not
        // hold the sku before.
        return row == null ? 0 : row.getSkuCount();
    }
}
