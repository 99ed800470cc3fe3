package com.valberio.shop.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.support.ShopTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens of the order and coupon tests: opened the way the app opens them and destroyed after each
 * test, so their presenters' timers and bus listeners (codes 1022, 1023, 1033) end with the test.
 */
public abstract class OrderTestSupport extends ShopTestSupport {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    /** The next activity the app starts (on a server reply, once it lands), created and resumed. */
    protected <T extends Activity> T open(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<T> controller = Robolectric.buildActivity(type, nextIntent(type));
        screens.add(controller);
        return controller.setup().get();
    }

    /** The app started on its home tab. */
    protected MainActivity startApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Alice logged in, the app started and its mine tab shown. */
    protected MainActivity mineTab() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = startApp();
        main.findViewById(R.id.nviMine).performClick();
        waitFor(() -> "Alice Chen".equals(text(main, R.id.user_name)));
        return main;
    }

    /** Taps a view after letting ButterKnife's one-tap-at-a-time guard reopen. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the pager page whose fragment was made with this "extra_type". */
    protected static View page(FragmentActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("extra_type", -1) == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /** Every shown view under root with this id, in layout order. */
    protected static List<View> shown(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Taps the confirm button of the dialog on screen. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btnConfirm));
    }

    /** A finger pulling the panel down from its top, then letting go. */
    protected static void pullDown(View panel) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 800; y += 100) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 50 + y, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 850, 0));
    }
}
