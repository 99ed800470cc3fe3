package com.valberio.shop.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.LoginRequestBean;
import com.valberio.shop.model.entity.mine.LoginResponseBean;
import com.valberio.shop.utils.RxTransformers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopServer;

/** Starts the stand-in shop server on a free localhost port and points the app at it. */
public abstract class ShopTestSupport {

    public static final String ALICE = "13800000001";
    public static final String ALICE_PASSWORD = "shop1234";

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0, new java.io.PrintStream(new java.io.ByteArrayOutputStream()));
        System.setProperty("shop.baseUrl", server.baseUrl());
        App.retrofit = null;
    }

    /**
     * ButterKnife's click debouncing turns clicks off until a main-looper post turns them on
     * again; a test that ends right after a click leaves them off for the next test, as
     * Robolectric clears the looper between tests.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("shop.baseUrl");
        App.retrofit = null;
    }

    /** Runs the main looper, letting background (network) threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 20 s");
    }

    /** Runs the main looper until the server has answered no request for half a second. */
    public void waitForQuietServer() {
        long end = System.currentTimeMillis() + 20000;
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            int now = server.answered();
            if (now == seen) {
                return;
            }
            seen = now;
            settle(500);
        }
        throw new AssertionError("server still busy after 20 s");
    }

    /** Lets queued main-looper work and in-flight calls settle for the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's own ShopApiClient and keeps the token the way the app does. */
    protected String login(String phone, String password) {
        LoginRequestBean request = new LoginRequestBean(1);
        request.setTel(phone);
        request.setPassword(password);
        LoginResponseBean response = App.getRetrofit().remoteApi().login(request)
                .compose(RxTransformers.<LoginResponseBean>extractData()).blockingFirst();
        App.getRetrofit().localDataSource().setToken(response.getToken());
        return response.getToken();
    }

    /** The intent of the next activity the app started, which must be of this type. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + next);
        }
        return next;
    }

    /** The next activity the app started, created and resumed the way Android would. */
    public static <T extends Activity> T startNext(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** The latest toast's text, or null: the app's toasts (ToastUtils) carry it in their own view. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.valberio.shop.R.id.tv_toast_msg)).getText().toString();
    }

    /** The first visible TextView under root whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every visible text under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
