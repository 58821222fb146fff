package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import comic.book.afour.activity.LauncherActivity;
import comic.book.afour.ad.AdConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherAppliesServerSettingsAndOpensMain() {
        LauncherActivity launcher = launch(LauncherActivity.class, new Intent());
        waitFor(launcher::isFinishing);
        assertEquals("5012345", AdConfig.getAdAppId());
        assertEquals(2, AdConfig.vacation);
        assertFalse(AdConfig.adDisable);
        assertTrue(texts(launcher.getWindow().getDecorView()).contains("京ICP备00000000号-1A"));
        MainActivity main = startNext(MainActivity.class);
        idle();
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
