/*
 * Walks the app's start sequence the way Android would and prints where it ends. It starts a
 * ReplacementServer, resolves the launcher activity from the manifest, then builds each activity
 * the previous one starts, until MainActivity is up or 30 seconds pass. It then prints the screen
 * class, the tab titles and every visible text, and the finally block stops the server.
 */
package comic.book.afour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

/**
 * The README's start command: starts the replacement server, then the app as Android does (App
 * from the manifest, the launcher activity, then each activity it starts) until the main screen is
 * up, and prints the screen and its texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            Activity activity = null;
            long end = System.currentTimeMillis() + 30000;
            while (!(activity instanceof MainActivity) && intent != null && System.currentTimeMillis() < end) {
                // The first intent has no component, so its class comes from the resolved launcher
                // entry, while later intents name their target.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName() : launcher.activityInfo.name;
                System.out.println("Starting " + name);
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                // Clearing the intent makes the inner loop wait for the next start. The loop idles
                // the looper 100 ms at a time until the current activity starts another, and
                // leaves at once when MainActivity is reached.
                intent = null;
                while (intent == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (activity instanceof MainActivity) {
                        break;
                    }
                }
            }
            // A final second of looper time lets the screen settle before printing. If the
            // deadline passed first, the last screen built is printed instead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Screen: " + activity.getClass().getName());
            if (activity instanceof MainActivity) {
                MainActivity main = (MainActivity) activity;
                for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
                    System.out.println("Tab: " + main.tabSegment.getTab(i).getText());
                }
            }
            for (String text : AppTestBase.texts(activity.getWindow().getDecorView())) {
                System.out.println("Text: " + text);
            }
        } finally {
            server.stop();
        }
    }
}
