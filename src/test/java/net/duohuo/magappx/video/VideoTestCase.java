/*
 * Base class for the video tests. It scripts Robolectric's media player and adds helpers that
 * drive the paused main looper, find and tap views in lists and pop-up windows, catch activities
 * started for a result, and make server calls with the app's session. The media provider and the
 * opened and failAt fields are shared by every test in a subclass. Tests set failAt from opened
 * just before the source meant to fail. The helpers run posted work with idle and poll with
 * waitUntil from AppTestCase, because the app's work completes on later looper turns.
 */
package net.duohuo.magappx.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The app with media that plays: every source lasts 20 s; the one opened as number failAt fails. */
public abstract class VideoTestCase extends AppTestCase {
    /**
     * Number of sources handed to players so far in the test, counted from 0.
     */
    protected int opened;
    /**
     * -1 never equals opened, which only grows from 0, so no source fails until a test sets this.
     */
    protected int failAt = -1;

    @Before
    public void media() {
        // Each source the app gives a MediaPlayer passes through this provider, one call per
        // source, and each plays for 20000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(20000, 0);
            // The comparison comes before the increment. With opened at 3 and failAt = opened, the
            // fourth source, the next one, fails.
            if (opened++ == failAt) {
                // The error fires at 500 ms into playback with what 1,
                // MediaPlayer.MEDIA_ERROR_UNKNOWN, and extra 0.
                info.scheduleErrorAtOffset(500, 1, 0);
            }
            return info;
        });
    }

    public static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then, so idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the click posted.
        idle(0);
    }

    /** Waits for the app's question (not a request's progress) and taps its button. */
    public void answer(int button) {
        // A ProgressDialog is also an AlertDialog, so it is skipped in order to wait for the real
        // question.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    /** The list's row at position, as the list lays it out. */
    public static View row(ListView list, int position) {
        // Lays the list out at 1080 by 5000 pixels so its rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Children include the headers and start at the first visible position. For example, with
        // 2 headers and nothing scrolled, row 0 is child 2.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    public static int rows(ListView list) {
        // Counts data rows only, unwrapping the adapter that ListView wraps around its own when it
        // has headers or footers.
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() : list.getAdapter().getCount();
    }

    public static String startedClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until from started the expected activity for a result; its intent. */
    public Intent startedForResult(Activity from, Class<?> expected) {
        final Intent[] found = {null};
        waitUntil(() -> {
            // Drains every pending for-result start on each poll. Starts that do not match are
            // dropped, and the last match wins.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = r.intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A call with the app's session, as the server's pages make it; its reply. */
    public Result visit(String url) {
        final Result[] reply = {null};
        // The call goes through the app's Net client, so the logged-in session goes with it.
        Net.url(url).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                reply[0] = result;
            }
        });
        waitUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** Taps the text shown in a pop-up (or the row holding it), once a reply has shown it. */
    public void tapText(String text) {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        View[] tappable = {null};
        waitUntil(() -> {
            // Searches every window root, since pop-ups and dialogs live in windows separate from
            // the activity.
            for (View root : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
                // Climbs from the matching text view to the nearest ancestor with a click
                // listener, such as a list row.
                for (View v = find(root, text); v != null; v = (View) v.getParent()) {
                    if (v.hasOnClickListeners()) {
                        tappable[0] = v;
                        return true;
                    }
                }
            }
            return false;
        });
        tappable[0].performClick();
        idle(0);
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order and returns the first exact match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
