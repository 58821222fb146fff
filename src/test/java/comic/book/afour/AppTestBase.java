/*
 * Shared base for the Robolectric tests. Before each test it starts a ReplacementServer on the
 * default port and resets the static ad settings of AdConfig and AdActivity, and after each test
 * it stops the server. Its static helpers move the main looper on (waitFor, idle), start
 * activities (launch, startNext) and read what a screen shows (title, texts).
 */
package comic.book.afour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.ad.AdConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ReplacementServer;

/**
 * Runs the app under Robolectric against the replacement server on this machine, with the ad
 * settings of a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ReplacementServer server;

    @Before
    public void startServer() {
        server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        // These statics persist across tests in one process, so resetting them here keeps one
        // test's ad settings from leaking into the next.
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdConfig.adMode = 0;
        AdConfig.AppRecordNumber = "";
        AdConfig.isShowSplashAd = true;
        AdConfig.setSplashCodeId(null);
        AdConfig.setVideoCodeId(null);
        AdActivity.lastWatchVideo = 0;
        AdActivity.onlyOneVideo = true;
    }

    @After
    public void stopServer() {
        // A test may stop the server itself and set the field to null to check the offline path.
        // This check keeps teardown from stopping it a second time.
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds (or fails after 15 s). */
    public static void waitFor(BooleanSupplier condition) {
        // The 15 s deadline is wall-clock time, while each round advances the looper's clock by
        // 100 ms. The short sleep gives background threads time to post their results to the main
        // looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the app started last, built the way Android would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) {
        // getNextStartedActivity removes the intent it returns. A null intent or one aimed at
        // another class fails the test, so calls must follow the order in which the app started
        // its screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return launch(type, intent);
    }

    /** The title in the screen's top bar. */
    public static String title(Activity activity) {
        // Screens use either the id topbar or topBar for their QMUITopBarLayout, and the first one
        // found is read.
        View bar = activity.findViewById(R.id.topbar);
        bar = bar != null ? bar : activity.findViewById(R.id.topBar);
        return ((QMUITopBarLayout) bar).getTopBar().getTitle().toString();
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, and empty texts are skipped. Texts come
        // depth-first, parent before its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
