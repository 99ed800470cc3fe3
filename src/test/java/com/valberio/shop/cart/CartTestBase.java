package com.valberio.shop.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.module.cart.ui.CartFragment;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the cart tab the way a user does and keeps every activity it builds, so they are destroyed
 * after the test and their presenters leave the app-wide RxBus.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class CartTestBase extends ShopTestSupport {

    static final String CAROL = "13800000003";
    static final String CAROL_PASSWORD = "shop0003";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** A tap, then the main looper runs what the tap posted (ButterKnife's click guard is lifted that way). */
    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity the app started last, built the way Android would. */
    <T extends Activity> T next(Class<T> type) {
        return launch(type, nextIntent(type));
    }

    /** Logs in, starts MainActivity, optionally visits the Mine tab (which stores the profile), then picks the cart tab. */
    View openCart(String phone, String password, boolean visitMine) {
        login(phone, password);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (visitMine) {
            main.findViewById(R.id.nviMine).performClick();
            waitFor(() -> !App.getRetrofit().localDataSource().getUserInfo().isEmpty());
        }
        main.findViewById(R.id.nviCart).performClick();
        settle(100);
        View cart = main.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName()).getView();
        waitFor(() -> text(cart).contains("Cart(") || text(cart).contains("Your cart is empty"));
        return cart;
    }

    /** The cart as the server holds it, read through the app's own client. */
    static List<CartProductBean> serverCart() {
        List<CartProductBean> lines = new ArrayList<>();
        for (CartBean shop : App.getRetrofit().remoteApi().listCarts().compose(RxTransformers.<List<CartBean>>extractData()).blockingFirst()) {
            lines.addAll(shop.getProducts());
        }
        return lines;
    }

    static CartProductBean serverLine(long cartId) {
        for (CartProductBean line : serverCart()) {
            if (line.getShoppingCartId() == cartId) {
                return line;
            }
        }
        return null;
    }

    static String text(View view) {
        return visibleText(view);
    }

    static String label(View view) {
        return ((TextView) view).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every view with the id under root, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String shown) {
        View found = find(root, shown);
        if (found == null) {
            throw new AssertionError("no row shows " + shown);
        }
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The visible TextView whose text starts with the given text. */
    static View find(View root, String start) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), start);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The WeChat app's answer to a payment request: the intent it sends to WXPayEntryActivity, with
     * the SDK's message fields and checksum and the PayResp bundle.
     */
    void wechatPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay/result";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        launch(WXPayEntryActivity.class, intent);
    }
}
