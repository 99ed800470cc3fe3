package shophost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopstub.ShopServer;

/**
 * The host's part of the start (what Android does on a device), run by the README's start command:
 * starts the stand-in shop server, points the app at it, lets Robolectric create App and then the
 * launcher activity the manifest names, runs the main looper so the app moves on by itself, follows
 * each activity the app starts, then prints the visible screen (text and view tree) and saves a
 * screenshot PNG to target/screenshots/start.png. It is not a test of the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.baseUrl", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            String launcher = launchers.get(0).activityInfo.name;
            System.out.println("launcher: " + launcher);
            Activity current = start(main.setClassName(app, launcher));
            long seconds = Long.getLong("start.seconds", 6);
            for (int i = 0; i < seconds * 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    current = start(next);
                }
            }
            View decor = current.getWindow().getDecorView();
            System.out.println("screen: " + current.getClass().getName());
            StringBuilder text = new StringBuilder();
            StringBuilder tree = new StringBuilder();
            walk(decor, 0, text, tree);
            System.out.println("visible text:\n" + text);
            System.out.println("view tree:\n" + tree);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void walk(View view, int depth, StringBuilder text, StringBuilder tree) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? safeName(view) : "";
        tree.append(new String(new char[depth * 2]).replace('\0', ' '))
                .append(view.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String t = ((TextView) view).getText().toString();
            tree.append(" \"").append(t).append('"');
            text.append(t).append('\n');
        }
        tree.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, text, tree);
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
