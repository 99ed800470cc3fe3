/*
 * Opens the product screen through deep links the way Android would, by resolving each link
 * against the manifest, then checks what it shows once the server's product data arrives. Static
 * helpers are shared with the SKU sheet test. open and WANQIAN start a product screen, latest and
 * text read the top dialog, and next takes the next started activity's intent. serverCart reads
 * the signed-in user's cart back from the API. The tests tap the screen's sections, the SKU
 * dialog's spec values and its buttons. They follow each recorded start by building the activity
 * themselves, since Robolectric records started intents without launching them.
 */
package com.valberio.shop.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.module.brand.ui.BrandDetailAct;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.comment.ui.CommentAct;
import com.valberio.shop.module.comment.ui.CommentMineAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.product.detail.ProductDetailPresenter;
import com.valberio.shop.module.product.ui.ProductDetailAct;
import com.valberio.shop.module.product.ui.ServiceDescAct;
import com.valberio.shop.module.product.widget.AttributeDialog;
import com.valberio.shop.module.product.widget.PartsDialog;
import com.valberio.shop.module.product.widget.SKUDialog;
import com.valberio.shop.module.product.widget.ServiceDialog;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The product screen from its deep links, its sections, spec choice, cart and buy now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ProductTest extends ShopTestSupport {

    /**
     * The %s takes the SKU id, and invitationCode and shopId stay empty. The parts dialog's link
     * for 1201 differs from this only by a 0 in each of those two.
     */
    static final String WANQIAN = "wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=&shopId=&type=1";

    /** Starts the screen the way Android starts it for the link: the manifest picks the activity. */
    static ProductDetailAct open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Fails early unless the manifest maps the link to the product screen, which is how the
        // app receives it.
        assertEquals(ProductDetailAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ProductDetailAct screen = Robolectric.buildActivity(ProductDetailAct.class, intent).setup().get();
        // && binds before ||, so the wait ends on either a tvPriceNormal view or a tvPrice view
        // that is shown. A tvPrice that exists but is hidden keeps the wait going.
        waitFor(() -> screen.findViewById(R.id.tvPriceNormal) != null || screen.findViewById(R.id.tvPrice) != null
                && screen.findViewById(R.id.tvPrice).isShown());
        settle(300);
        return screen;
    }

    static String screen(ProductDetailAct screen) {
        // Text outside the crvDetail view is not part of the result.
        return visibleText(screen.findViewById(R.id.crvDetail));
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latest(Class<T> type) {
        settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the type and isShowing are checked, so a dismissed dialog of the right type still
        // fails. The message names what was found instead, null included.
        assertTrue(type.getName() + " expected, got " + dialog, type.isInstance(dialog) && dialog.isShowing());
        return (T) dialog;
    }

    static String text(Dialog dialog) {
        return visibleText(dialog.getWindow().getDecorView());
    }

    static Intent next() {
        // getNextStartedActivity removes the intent it returns. Each call therefore yields the
        // next start, and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The signed-in user's cart on the server: "skuId x count" per line, sorted. */
    static List<String> serverCart() {
        List<String> lines = new ArrayList<>();
        for (CartBean shop : App.getRetrofit().remoteApi().listCarts()
                .compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst()) {
            for (CartProductBean line : shop.getProducts()) {
                // Lines read like "1002 x 2", with spacing different from the SKU sheet test's own
                // cart lines.
                lines.add(line.getSkuId() + " x " + line.getSkuCount());
            }
        }
        // Sorting makes the result comparable with a fixed string such as "[1001 x 1, 1201 x 1]",
        // whatever order the server uses.
        Collections.sort(lines);
        return lines;
    }

    @Test
    public void eachDeepLinkShowsTheProductFromTheServer() {
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        // Waits for the recommended products before the text is read once for all the checks
        // below.
        waitFor(() -> screen(phone).contains("Corvid Pro 5G"));
        String shown = screen(phone);
        for (String part : new String[]{"1999.00", "Apex X1 Smartphone", "6.1-inch OLED, dual camera",
                "Free shipping over 99.00", "Screen  Battery", "Screen protection plan", "Apex",
                // recommended: others of the same top category
                "Apex X1 Lite\n¥1299.00\nCorvid Pro 5G\n¥3499.00"}) {
            // The message prints the whole screen text, so a missing part can be located on
            // failure.
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // a running flash sale: its price, the struck-through price and the time left
        ProductDetailAct buds = open(String.format(WANQIAN, 1201));
        // Sale price, struck-through price and the to_end label must appear in that order with
        // nothing between them.
        waitFor(() -> screen(buds).contains("199.00\n¥299.00\n" + buds.getString(R.string.to_end)));

        // Links with the other schemes and hosts pass through the same manifest check in open.
        ProductDetailAct fryer = open("shopnative://goods.example:8888/goodsDetail?skuId=2001&invitationCode=&shopId=2&type=1");
        assertTrue(screen(fryer).contains("Bellwood Air Fryer 4L"));
        ProductDetailAct chair = open("appnative://goods:8888/goodsDetail?skuId=3002&invitationCode=&shopId=2&type=1");
        assertTrue(screen(chair).contains("899.00\nNorthwind Ergonomic Chair\nAdjustable lumbar support"));
        // a link without a sku id names no product, so the screen closes
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("wanqiannative://goods:8888/goodsDetail?type=1"));
        // isFinishing is already true right after setup, so the screen closed itself while
        // starting.
        assertTrue(Robolectric.buildActivity(ProductDetailAct.class, bare).setup().get().isFinishing());
    }

    @Test
    public void sectionsOpenTheirDialogsAndScreens() {
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        // rvDiaProd must exist because its parent is tapped further down to open the parts dialog.
        waitFor(() -> phone.findViewById(R.id.rvDiaProd) != null && screen(phone).contains("Corvid Pro 5G"));

        phone.findViewById(R.id.viewParameter).performClick();
        // A run of newlines at the end is reduced to one, so only the name and value lines are
        // compared.
        assertEquals("Screen\n6.1 inch OLED\nBattery\n3800 mAh\n", text(latest(AttributeDialog.class)).replaceAll("\n+$", "\n"));
        latest(AttributeDialog.class).dismiss();

        phone.findViewById(R.id.viewService).performClick();
        assertTrue(text(latest(ServiceDialog.class)).contains("Screen protection plan\nAccidental screen damage repaired free of charge."));
        latest(ServiceDialog.class).dismiss();

        ((View) phone.findViewById(R.id.viewAddition).getParent()).performClick();
        // Tapping the row that holds viewAddition opens a ServiceDialog too, this time with the
        // shipping note.
        assertTrue(text(latest(ServiceDialog.class)).contains("Shipping\nFree shipping over 99.00"));
        latest(ServiceDialog.class).dismiss();

        ((View) phone.findViewById(R.id.rvDiaProd).getParent()).performClick();
        assertTrue(text(latest(PartsDialog.class)).contains("Apex Buds Wireless Earphones\n¥299.00"));
        // The parts dialog's cart button starts the part's own product link instead of adding the
        // part here.
        latest(PartsDialog.class).findViewById(R.id.viewCart).performClick();
        // The expected link is WANQIAN for 1201 with invitationCode and shopId set to 0 instead of
        // left empty.
        assertEquals(String.format(WANQIAN.replace("invitationCode=&shopId=", "invitationCode=0&shopId=0"), 1201), next().getDataString());
        latest(PartsDialog.class).dismiss();

        phone.findViewById(R.id.rlBrand).performClick();
        // The brand tap's intent is resolved through the manifest, and its activity is then built
        // from that same intent.
        Intent brand = next();
        assertEquals(BrandDetailAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(brand, 0).activityInfo.name);
        BrandDetailAct page = Robolectric.buildActivity(BrandDetailAct.class, brand).setup().get();
        waitFor(() -> visibleText(page.findViewById(R.id.custom_recycler_view)).contains("Apex X1 Lite"));

        ((View) withText(phone.findViewById(R.id.crvDetail), "Corvid Pro 5G").getParent()).performClick();
        Intent recommended = next();
        // A recommended product's link uses the appnative scheme, with invitationCode=null and
        // shopId=0 written into it.
        assertEquals("appnative://goods:8888/goodsDetail?skuId=1021&invitationCode=null&shopId=0&type=1", recommended.getDataString());
        assertEquals(ProductDetailAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(recommended, 0).activityInfo.name);
    }

    /**
     * The second test account, whose password is passed with each login.
     */
    static final String BOB = "13800000002";

    /** Taps a value tag in the open SKU dialog. */
    static void pick(SKUDialog dialog, String value) {
        // The label is looked up only inside rvSpecification, so the same text elsewhere in the
        // dialog is never tapped.
        withText(dialog.findViewById(R.id.rvSpecification), value).performClick();
    }

    @Test
    public void pickedSpecQueriesItsSkuAndAddToCartLandsOnTheServersCart() {
        login(BOB, "shop5678");
        // The main screen runs before the product screen, so the cart button's intent below can be
        // handed to it with newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        phone.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        assertTrue(text(dialog).contains("Apex X1 Smartphone\n¥1999.00"));

        pick(dialog, "128 GB");
        // Black is already picked, so adding 128 GB selects the Black 128 GB SKU and shows its
        // price.
        waitFor(() -> text(dialog).contains("Apex X1 Smartphone Black 128 GB\n¥2299.00"));
        // a typed count is held at 200, however many digits it has
        EditText count = dialog.findViewById(R.id.etBuyNum);
        count.setText("99999999999999999999");
        assertEquals("200", count.getText().toString());
        count.setText("1");
        // The "+" label sits inside rvSpecification, and one tap raises the count from 1 to 2.
        withText(dialog.findViewById(R.id.rvSpecification), "+").performClick();
        dialog.findViewById(R.id.tvCart).performClick();
        waitFor(() -> phone.getString(R.string.add_cart_success).equals(toastText()));
        // SKU 1002, the Black 128 GB one, lands on the server twice.
        assertEquals("[1002 x 2]", serverCart().toString());

        // The cart button of the screen switches the running main screen to its cart tab.
        phone.findViewById(R.id.rbCart).performClick();
        // next() takes the intent the cart button started, and newIntent delivers it to the
        // running main screen.
        main.newIntent(next());
        waitFor(() -> visibleText(main.get().findViewById(R.id.vpMain)).contains("Apex X1 Smartphone Black 128 GB"));
    }

    @Test
    public void aProductWithoutSpecsGoesToTheCart() {
        login(BOB, "shop5678");
        ProductDetailAct headphones = open(String.format(WANQIAN, 1211));
        headphones.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // With no spec to pick, tvCart adds the single SKU at the starting count of 1.
        assertTrue(text(dialog).contains("Corvid Studio Headphones\n¥899.00"));
        dialog.findViewById(R.id.tvCart).performClick();
        waitFor(() -> headphones.getString(R.string.add_cart_success).equals(toastText()));
        assertEquals("[1211 x 1]", serverCart().toString());
    }

    @Test
    public void buyNowOpensTheOrderConfirmationForThePickedSku() {
        login(ALICE, ALICE_PASSWORD);
        ProductDetailAct chair = open(String.format(WANQIAN, 3001));
        chair.findViewById(R.id.tvBuy).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // Picking Grey queries its SKU, whose full name then shows in the dialog header.
        pick(dialog, "Grey");
        waitFor(() -> text(dialog).contains("Northwind Ergonomic Chair Grey"));
        dialog.findViewById(R.id.tvBuy).performClick();
        Intent buy = next();
        // The buy intent names CartVerifyAct explicitly, so no manifest lookup is made here.
        assertEquals(CartVerifyAct.class.getName(), buy.getComponent().getClassName());
        CartVerifyAct verify = Robolectric.buildActivity(CartVerifyAct.class, buy).setup().get();
        waitFor(() -> visibleText(verify.getWindow().getDecorView()).contains("Northwind Ergonomic Chair Grey"));
    }

    @Test
    public void aSpecWithNoStockIsNeitherAddedNorBought() {
        login(BOB, "shop5678");
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        phone.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // Silver with 64 GB is out of stock on the server.
        pick(dialog, "Silver");
        waitFor(() -> text(dialog).contains("Apex X1 Smartphone Silver 64 GB"));
        // the screen reloads the product as that SKU
        ProductDetailPresenter presenter = ReflectionHelpers.getField(phone, "presenter");
        // The wait ends when the presenter's private productDetail holds id 1003.
        waitFor(() -> Long.valueOf(1003).equals(((ProductDetail) ReflectionHelpers.getField(presenter, "productDetail")).getId()));
        dialog.findViewById(R.id.tvCart).performClick();
        // A fixed settle replaces a wait here: nothing is supposed to happen, so there is no
        // condition to wait for.
        settle(500);
        phone.findViewById(R.id.tvBuy).performClick();
        SKUDialog again = latest(SKUDialog.class);
        again.findViewById(R.id.tvBuy).performClick();
        settle(500);
        // Neither button leaves a toast, starts an activity or changes the server cart; next() is
        // null because no start was recorded.
        assertNull(toastText());
        assertNull(next());
        assertEquals("[]", serverCart().toString());
    }

    @Test
    public void unpickingASpecValueLeavesNoProductToAdd() {
        login(BOB, "shop5678");
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        phone.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // Black starts picked, so tapping it again unpicks it and no SKU matches the remaining
        // choice.
        pick(dialog, "Black");
        dialog.findViewById(R.id.tvCart).performClick();
        // The add attempt ends in the product_null toast, and the server cart stays empty.
        waitFor(() -> phone.getString(R.string.product_null).equals(toastText()));
        assertEquals("[]", serverCart().toString());
    }

    /** The pictures of picked parts: the images in the spec dialog's flexbox rows. */
    static int partPictures(View view) {
        // Counts 1 for an ImageView held directly by a FlexboxLayout and 0 for any other view.
        int count = view instanceof ImageView && view.getParent() instanceof FlexboxLayout ? 1 : 0;
        // The instanceof check sits in the loop condition, so a view that is not a group runs zero
        // iterations. One picked part, for example, gives a single qualifying ImageView and a
        // total of 1.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += partPictures(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /** Picks the first part in the parts dialog, then opens the spec dialog, which shows it. */
    static SKUDialog specDialogWithAPart(ProductDetailAct phone) {
        waitFor(() -> phone.findViewById(R.id.rvDiaProd) != null);
        ((View) phone.findViewById(R.id.rvDiaProd).getParent()).performClick();
        // findViewById returns the first cbPro in the dialog, so the first listed part is the one
        // picked.
        latest(PartsDialog.class).findViewById(R.id.cbPro).performClick();
        latest(PartsDialog.class).dismiss();
        phone.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // the picked part shows under the suggested products
        assertTrue(text(dialog).contains(phone.getString(R.string.select_suggest_product)));
        // Exactly one such image means only the single picked part is pictured in the dialog.
        assertEquals(1, partPictures(dialog.getWindow().getDecorView()));
        return dialog;
    }

    @Test
    public void partsPickedInThePartsDialogGoToTheCartWithTheProduct() {
        login(BOB, "shop5678");
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        SKUDialog dialog = specDialogWithAPart(phone);
        dialog.findViewById(R.id.tvCart).performClick();
        waitFor(() -> phone.getString(R.string.add_cart_success).equals(toastText()));
        // The picked part goes to the cart with the product: 1001 once and part 1201 once.
        assertEquals("[1001 x 1, 1201 x 1]", serverCart().toString());
    }

    @Test
    public void anotherSpecDropsThePickedPartsAndTheirPictures() {
        login(BOB, "shop5678");
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        SKUDialog dialog = specDialogWithAPart(phone);
        pick(dialog, "128 GB");
        // Waits for the suggested-product heading to go before counting pictures, since the dialog
        // redraws for the new SKU.
        waitFor(() -> !text(dialog).contains(phone.getString(R.string.select_suggest_product)));
        assertEquals(0, partPictures(dialog.getWindow().getDecorView()));
    }

    @Test
    public void commentsOfTheProductAndOneCommentsThread() {
        ProductDetailAct buds = open(String.format(WANQIAN, 1201));
        // The comment row of the screen reports its tap to the presenter as 1011; nothing in this
        // version loads that row's data, so the tap is sent the way the row sends it.
        ProductDetailPresenter presenter = ReflectionHelpers.getField(buds, "presenter");
        presenter.onValues(0, 1011);
        CommentAct comments = startNext(CommentAct.class);
        waitFor(() -> visibleText(comments.findViewById(R.id.crvData)).contains("Great sound for the price."));
        // The toolbar title is comment_total formatted with "1", the product's comment count.
        assertEquals(comments.getString(R.string.comment_total, "1"),
                ((Toolbar) comments.findViewById(R.id.toolbar)).getTitle().toString());
        // The first entry starts with the commenter's name, followed by the comment text.
        assertTrue(visibleText(comments.findViewById(R.id.crvData)).startsWith("Alice Chen\nGreat sound for the price."));

        // findViewById returns the first viewParent in the list, so the first comment's thread is
        // opened.
        comments.findViewById(R.id.viewParent).performClick();
        CommentMineAct thread = startNext(CommentMineAct.class);
        waitFor(() -> visibleText(thread.findViewById(R.id.crvData)).contains("Two weeks on, the battery still lasts all day."));
        // The thread must hold both the later comment and the reply to it.
        assertTrue(visibleText(thread.findViewById(R.id.crvData)).contains("Glad they keep up with you!"));
    }

    @Test
    public void aServiceOfTheSpecDialogOpensItsDescription() {
        ProductDetailAct phone = open(String.format(WANQIAN, 1001));
        phone.findViewById(R.id.tvCart).performClick();
        SKUDialog dialog = latest(SKUDialog.class);
        // The service row's description link (SkuServiceAdapter keeps it hidden).
        View serviceRow = (View) withText(dialog.findViewById(R.id.rvSpecification), "Screen protection plan").getParent();
        // performClick works on a view regardless of its visibility, so the hidden link can still
        // be tapped.
        serviceRow.findViewById(R.id.viewTips).performClick();
        ServiceDescAct desc = startNext(ServiceDescAct.class);
        // The description screen uses the service name as its title and shows its text in tvInfo.
        assertEquals("Screen protection plan", ((Toolbar) desc.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Accidental screen damage repaired free of charge.",
                ((android.widget.TextView) desc.findViewById(R.id.tvInfo)).getText().toString());
    }
}
