package net.duohuo.magappx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import localserver.CommunityServer;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as its users do: the stand-in server on loopback, the app pointed at it, started
 * from its launcher; helpers to wait for replies, follow the screens the app opens and log in
 * through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected CommunityServer server;

    @Before
    public void startServer() throws Exception {
        // Static state the app keeps for the run of a process, which Robolectric keeps across
        // tests: ButterKnife re-enables clicks through a post on the clicked view (a click on a
        // view that never reached a window leaves every later click ignored); the double-tap guard
        // remembers a time on a clock that starts again with each test; FileProvider keeps the
        // folders of the first application.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field last = net.duohuo.magappx.chat.util.OnClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        server = CommunityServer.start();
        System.setProperty("magapp.server", server.url());
    }

    /**
     * Ends the test's work before the next test begins: the requests it left running come back
     * while it is still this test's, and its screens close (their timers and late work stop), so
     * that nothing of it reaches the next test's main thread.
     */
    @After
    public void stopServer() throws Exception {
        waitUntil(AppTestCase::repliesDone);
        java.lang.reflect.Field stack = net.duohuo.core.ioc.ActivityManager.class.getDeclaredField("stack");
        stack.setAccessible(true);
        for (Activity activity : new java.util.ArrayList<Activity>((java.util.List<Activity>) stack.get(
                net.duohuo.core.ioc.Ioc.get(net.duohuo.core.ioc.ActivityManager.class)))) {
            activity.finish();
            try {
                org.robolectric.android.controller.ActivityController.of(activity).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that was never resumed, or is closing already
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("magapp.server");
        server.stop();
    }

    /** Whether every request sent has had its reply (its callback still waits for the main looper). */
    protected static boolean repliesDone() {
        try {
            java.lang.reflect.Field client = net.duohuo.core.net.Net.class.getDeclaredField("client");
            client.setAccessible(true);
            okhttp3.OkHttpClient c = (okhttp3.OkHttpClient) client.get(null);
            return c == null || c.dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app at its launcher, the main tabs, once their configuration has arrived. */
    protected IndexTabActivity launch() {
        final IndexTabActivity main = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        waitUntil(() -> ((android.view.ViewGroup) main.findViewById(R.id.tab_bar)).getChildCount() > 0);
        return main;
    }

    /** Runs the main looper, letting requests to the server finish, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Creates the activity that from starts next (with its intent), as the system would, once it
     * has started one: a screen may start it only when a reply has come.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in as name through the login screen that from opened, and waits for the login. */
    protected void logIn(Activity from, String name, String password) {
        LoginActivity login = follow(from, LoginActivity.class);
        click(login, R.id.otherlogin);
        ((EditText) login.findViewById(R.id.name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.login);
        waitUntil(UserApi::checkLogin);
    }

    /**
     * Logs name in through the login screen that a screen needing a user opens from from (as
     * {@link UserApi#afterLogin} opens it), and waits for the login.
     */
    protected void logInAs(Activity from, String name, String password) {
        UserApi.afterLogin(from, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }
        });
        logIn(from, name, password);
    }

    /** Launches the app and logs name in (password "pw"), as a screen needing a user does. */
    protected IndexTabActivity startAs(String name) {
        IndexTabActivity main = launch();
        logInAs(main, name, "pw");
        return main;
    }

    /** Taps the view and lets the main looper run (ButterKnife's clicks wait for it between taps). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view id of a row or part of a page. */
    protected static void tap(DataView row, int id) {
        tap(row.getRootView().findViewById(id));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        tap(view);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * How many pixels of part, as the window holding it is drawn (with native graphics), have the
     * colour, give or take what JPEG changes; drawn again a second later, as a screen's frames
     * are, since a picture fades in.
     */
    protected static int pixels(View part, int colour) {
        View root = part.getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shot.eraseColor(0);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        part.getLocationInWindow(at);
        int count = 0;
        for (int y = 0; y < part.getHeight(); y++) {
            for (int x = 0; x < part.getWidth(); x++) {
                int pixel = shot.getPixel(at[0] + x, at[1] + y);
                boolean near = true;
                for (int shift = 0; shift < 32; shift += 8) {
                    near &= Math.abs((pixel >>> shift & 0xFF) - (colour >>> shift & 0xFF)) <= 12;
                }
                count += near ? 1 : 0;
            }
        }
        return count;
    }
}
