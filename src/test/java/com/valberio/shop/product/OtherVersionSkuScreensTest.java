/*
 * Shows the SKU choice sheet over a product screen, fed with a hand-built SkuDetailBean. It picks
 * another storage value, a service item, a matching item and a count, then confirms. The sheet is
 * checked through its visible text and the result through the cart the server returns. The
 * builders turn flat id/label pairs into spec values and mark which value of each spec starts
 * checked. Those starting values must agree with the price and stock of the first assertion.
 */
package com.valberio.shop.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.model.entity.sku.SkuPropCheckBean;
import com.valberio.shop.model.entity.sku.SkuPropDataBean;
import com.valberio.shop.model.entity.sku.SkuPropDataValueBean;
import com.valberio.shop.model.entity.sku.SkuServiceBean;
import com.valberio.shop.model.entity.sku.SkuServiceItemBean;
import com.valberio.shop.module.product.ui.ProductDetailAct;
import com.valberio.shop.module.sku.ui.SkuChooseDialogFrag;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SKU sheets of another app version, shown from the product screen of the SKU they hold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OtherVersionSkuScreensTest extends ShopTestSupport {

    @Test
    public void skuChooseMatchesTheChosenSpecAndAddsItWithServiceAndCollocationToTheCart() {
        login("13800000002", "shop5678");
        // The host is the product screen of SKU 1001, the same SKU that the bean below describes.
        ProductDetailAct host = ProductTest.open(String.format(ProductTest.WANQIAN, 1001));
        SkuChooseDialogFrag dialog = SkuChooseDialogFrag.newInstance(1, apexX1Black64());
        dialog.show(host.getSupportFragmentManager(), "choose");
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialog.getView();
        // The sheet starts as SKU 1001: price, stock, a count of 1 and both specs with their
        // values. The assertion message prints the whole text on failure.
        assertTrue(visibleText(sheet), visibleText(sheet).startsWith("¥1999.00\nIn stock: 50\n1\nColour\nBlack\nSilver\nStorage\n64 GB\n128 GB\n"));

        // the server answers with the SKU that has Black and 128 GB
        withText(sheet, "128 GB").performClick();
        // Black stays checked, so the new price and stock are those of the Black 128 GB SKU.
        waitFor(() -> visibleText(sheet).startsWith("¥2299.00\nIn stock: 20\n"));
        assertTrue(withText(sheet, "128 GB").isSelected());

        withText(sheet, "Screen protection plan: 1 year ¥99.00").performClick();
        ((View) withText(sheet, "Apex Buds Wireless Earphones").getParent().getParent()).findViewById(R.id.check).performClick();
        // One plus tap raises the count from 1 to 2, which shows as x2 in the cart line below.
        tap(sheet.findViewById(R.id.plus_action));
        tap(sheet.findViewById(R.id.confirm));
        waitFor(() -> !dialog.isAdded());

        List<String> lines = new ArrayList<>();
        // Reads the cart straight from the server API and blocks until it answers, so no cart
        // screen is involved in the check.
        for (CartBean shop : App.getRetrofit().remoteApi().listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst()) {
            for (CartProductBean line : shop.getProducts()) {
                lines.add(line.getSkuId() + " x" + line.getSkuCount() + " " + line.getServiceList().size() + " services");
            }
        }
        // Sorting in natural order keeps the comparison independent of the order of shops and
        // lines on the server.
        lines.sort(null);
        // The picked SKU 1002 arrives twice with its one service item. The matching item 1201 is
        // added on its own with a count of 1 and no service.
        assertEquals(Arrays.asList("1002 x2 1 services", "1201 x1 0 services"), lines);
    }

    /** SKU 1001 of the seeded Apex X1 (Black, 64 GB) as the other version's detail hands it over. */
    private static SkuDetailBean apexX1Black64() {
        SkuDetailBean bean = new SkuDetailBean(null);
        bean.setId("1001");
        bean.setName("Apex X1 Smartphone");
        bean.setRetailPrice(new BigDecimal("1999.00"));
        bean.setStock("50");
        bean.setSpecPropData(Arrays.asList(spec("1", "Colour", "11", "Black", "12", "Silver"),
                spec("2", "Storage", "21", "64 GB", "22", "128 GB")));
        // Checks value 11 of spec 1 and value 21 of spec 2, Black and 64 GB. These give the
        // ¥1999.00 and stock of 50 that the first assertion expects.
        bean.setSpecPropCheckData(Arrays.asList(check("1", "11"), check("2", "21")));
        SkuServiceItemBean item = new SkuServiceItemBean();
        item.setId("101");
        item.setServiceItemName("1 year");
        item.setRetailPrice(new BigDecimal("99.00"));
        SkuServiceBean service = new SkuServiceBean();
        service.setName("Screen protection plan");
        service.setServiceItems(Arrays.asList(item));
        bean.setServiceList(Arrays.asList(service));
        SkuDetailRecommendSkuBean buds = new SkuDetailRecommendSkuBean(null);
        // The only matching item; the test finds its check box through this name.
        buds.setSkuId("1201");
        buds.setName("Apex Buds Wireless Earphones");
        bean.setCollocationList(Arrays.asList(buds));
        return bean;
    }

    /**
     * Values come in id, label pairs. For example, spec("1", "Colour", "11", "Black", "12",
     * "Silver") yields value 11 Black and value 12 Silver. An odd count makes values[i + 1] run
     * past the end of the array.
     */
    private static SkuPropDataBean spec(String id, String name, String... values) {
        SkuPropDataBean spec = new SkuPropDataBean();
        spec.setId(id);
        spec.setName(name);
        List<SkuPropDataValueBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i += 2) {
            SkuPropDataValueBean value = new SkuPropDataValueBean();
            value.setId(values[i]);
            value.setValue(values[i + 1]);
            list.add(value);
        }
        spec.setValues(list);
        return spec;
    }

    private static SkuPropCheckBean check(String id, String valueId) {
        SkuPropCheckBean check = new SkuPropCheckBean();
        check.setId(id);
        check.setValueId(valueId);
        return check;
    }

    /** Taps a view after letting ButterKnife's one-tap-at-a-time guard reopen. */
    private static void tap(View view) {
        // Draining the main looper also runs any work queued by the previous tap before this
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
