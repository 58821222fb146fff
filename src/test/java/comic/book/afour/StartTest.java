/*
 * Tests the start path from LauncherActivity to MainActivity in three cases. In the first the
 * local server answers normally, and in the second a raw socket answers every request with HTTP
 * 500. The third covers the gate that may show a video ad before a list item opens its detail
 * screen.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.BdActivity;
import comic.book.afour.activity.LauncherActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.ad.TTAdManagerHolder;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

public class StartTest extends AppTestBase {

    @Test
    public void launcherAppliesServerSettingsAndOpensMain() {
        LauncherActivity launcher = launch(LauncherActivity.class, new Intent());
        // The launcher finishes only after it has stored the server's settings in AdConfig and
        // started the next screen, so the assertions below read those stored values.
        waitFor(launcher::isFinishing);
        assertEquals("5012345", AdConfig.getAdAppId());
        assertEquals("945002002", AdConfig.getVideoCodeId());
        assertEquals(2, AdConfig.vacation);
        assertEquals(1, AdConfig.adMode);
        assertFalse(AdConfig.adDisable);
        assertTrue(texts(launcher.getWindow().getDecorView()).contains("京ICP备00000000号-1A"));
        MainActivity main = startNext(MainActivity.class);
        idle();
        assertEquals(4, main.tabSegment.getTabCount());
        assertEquals("动漫语音包", main.tabSegment.getTab(1).getText().toString());
        List<String> shown = texts(main.getWindow().getDecorView());
        manhuamodel featured = SQLdm.queryData().get(0);
        assertTrue(shown.contains(featured.getTitle()) && shown.contains(featured.getContent()));
        // No visible text contains < or >, so no raw markup reaches the main screen.
        assertTrue(shown.stream().noneMatch(text -> text.contains("<") || text.contains(">")));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        // Tab 3's view is the fourth child of the tab segment's first child. A down and up at (5,
        // 5) inside it form a tap that must move the pager to position 3.
        View tab = ((ViewGroup) main.tabSegment.getChildAt(0)).getChildAt(3);
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void failingServerIsAskedThreeTimesThenMainOpens() throws Exception {
        server.stop();
        server = null;
        AtomicInteger requests = new AtomicInteger();
        // Binds the default port on loopback so the app's requests reach this socket, which
        // answers each connection with 500 and counts it. The thread returns once accept fails
        // after try-with-resources closes the socket.
        try (ServerSocket broken = new ServerSocket(ReplacementServer.DEFAULT_PORT, 10, InetAddress.getLoopbackAddress())) {
            Thread thread = new Thread(() -> {
                while (true) {
                    try (Socket socket = broken.accept()) {
                        requests.incrementAndGet();
                        OutputStream out = socket.getOutputStream();
                        out.write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        out.flush();
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            thread.start();
            LauncherActivity launcher = launch(LauncherActivity.class, new Intent());
            waitFor(launcher::isFinishing);
            // Exactly three attempts are made. The launcher then turns ads off and still opens
            // MainActivity.
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adDisable);
            startNext(MainActivity.class);
        }
    }

    @Test
    public void videoBeforeATargetEndsInTheCallbackWithAdsOffOrNoAdServed() {
        // With ads off, the first tap starts the detail screen directly.
        AdConfig.adDisable = true;
        BdActivity list = launch(BdActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        startNext(ArticleDetailActivity.class);

        AdConfig.adDisable = false;
        AdConfig.setVideoCodeId("945002002");
        TTAdManagerHolder.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // With ads on and a video code set, the tap queues no screen at once. The detail screen
        // starts only after the looper runs, so opening goes through the ad callback even when no
        // ad is served.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idle();
        startNext(ArticleDetailActivity.class);
    }
}
