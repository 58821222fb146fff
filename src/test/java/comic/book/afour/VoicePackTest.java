/*
 * Tests the voice pack tab and AudioActivity. The tab's button list and lists open MoreActivity
 * and AudioActivity with the chosen AudioModel. The audio screen plays, pauses, seeks, picks a
 * range on CropView and exports it to the music folder, or refuses a too-short range or a failing
 * source. ShadowMediaPlayer is told each track's duration, and the private fields mMediaPlayer and
 * mScheduled are read by reflection.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import comic.book.afour.activity.AudioActivity;
import comic.book.afour.activity.MoreActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.entity.AudioModel;
import comic.book.afour.view.CropView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class VoicePackTest extends AppTestBase {

    /**
     * Unlike ComicTest's tap there is no scroll first, so only rows already laid out can be
     * tapped.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void voicePackTabOpensListsAndTheAudioScreen() {
        AdConfig.adDisable = true;
        MainActivity main = launch(MainActivity.class, new Intent());
        main.viewPager.setCurrentItem(1);
        idle();
        View tab = ((Fragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, 1)).getView();
        RecyclerView buttons = tab.findViewById(R.id.btnList);
        assertEquals(4, buttons.getAdapter().getItemCount());
        // Button 2 opens MoreActivity titled 日漫, which lists AudioModel.getMusic3(). Its row 1
        // starts the audio screen with that model in the extra "model".
        tap(buttons, 2);
        MoreActivity more = startNext(MoreActivity.class);
        assertEquals("日漫", title(more));
        RecyclerView list = more.findViewById(R.id.rv);
        assertEquals(AudioModel.getMusic3().size(), list.getAdapter().getItemCount());
        tap(list, 1);
        Intent audio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioModel.getMusic3().get(1).title, ((AudioModel) audio.getSerializableExtra("model")).title);

        // The tab's list1 shows AudioModel.getMusic() and opens AudioActivity directly.
        tap(tab.findViewById(R.id.list1), 0);
        audio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(AudioModel.getMusic().get(0).url, ((AudioModel) audio.getSerializableExtra("model")).url);
    }

    /** Opens the audio screen for the model, as if the player reported the track prepared. */
    private static ActivityController<AudioActivity> open(AudioModel model, int durationMs) throws Exception {
        // Registering a duration for the model's URL lets the shadow player accept that source.
        // invokePreparedListener then runs the activity's prepared callback as if loading had
        // finished.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(model.url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("model", model)).setup();
        shadowOf((MediaPlayer) field(controller.get(), "mMediaPlayer")).invokePreparedListener();
        idle();
        return controller;
    }

    private static Object field(AudioActivity activity, String name) throws Exception {
        Field field = AudioActivity.class.getDeclaredField(name);
        // The fields are private, so reflection reads them, and renaming either field in
        // AudioActivity breaks these tests at run time.
        field.setAccessible(true);
        return field.get(activity);
    }

    private static void drag(CropView view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // A down, one move and an up at the same instant and y = 10 hand CropView the whole drag
        // from fromX to toX.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private static String text(AudioActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing, else the dialog's visible texts
        // joined by spaces, so callers can search it with contains.
        return dialog == null || !dialog.isShowing() ? "" : String.join(" ", texts(dialog.getWindow().getDecorView()));
    }

    private static double duration(File file) throws Exception {
        // Needs ffprobe on the PATH. With these options it prints the container duration in
        // seconds on one line, which is parsed as a double.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            return Double.parseDouble(reader.readLine().trim());
        }
    }

    @Test
    public void chosenRangeIsExportedToTheMusicFolder() throws Exception {
        AdConfig.adDisable = true;
        AudioActivity activity = open(AudioModel.getMusic().get(0), 5720).get();
        // 5720 ms is shown as 00:00:05, so whole seconds are truncated, not rounded.
        assertEquals("全部：00:00:05", text(activity, R.id.tv_all));
        ImageView play = activity.findViewById(R.id.qib_play);
        play.performClick();
        assertEquals(R.mipmap.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.mipmap.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        CropView crop = activity.findViewById(R.id.crop_view);
        int width = crop.getWidth();
        // Moving the left handle to 20% and the right one to 80% of the view's width gives a range
        // shown as 3 s, and moves the play position to its start, shown as 1 s.
        drag(crop, 0, width * 0.2f);
        drag(crop, width, width * 0.8f);
        assertEquals("已选：00:00:03", text(activity, R.id.tv_crop));
        assertEquals("播放：00:00:01", text(activity, R.id.tv_play));

        grantStorage();
        activity.findViewById(R.id.qib_save).performClick();
        waitFor(() -> dialogText().contains("已保存"));
        File[] saved = new File(App.getContext().getAudioPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith(AudioModel.getMusic().get(0).title));
        // The exported file's real length must be within 0.2 s of 3 s.
        assertEquals(3.0, duration(saved[0]), 0.2);
    }

    @Test
    public void pauseKeepsThePositionAndLeavingReleasesThePlayer() throws Exception {
        ActivityController<AudioActivity> controller = open(AudioModel.getMusic().get(0), 5720);
        AudioActivity activity = controller.get();
        MediaPlayer player = (MediaPlayer) field(activity, "mMediaPlayer");
        ImageView play = activity.findViewById(R.id.qib_play);
        play.performClick();
        idle();
        play.performClick();
        SeekBar bar = activity.findViewById(R.id.sb_music);
        bar.setProgress(2000);
        // The seek is applied on stop-tracking, so the listener is called directly. The sleep and
        // idle give it time to reach the player before the position is read.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Thread.sleep(200);
        idle();
        assertEquals(2000, player.getCurrentPosition());

        play.performClick();
        idle();
        ScheduledThreadPoolExecutor ticks = (ScheduledThreadPoolExecutor) field(activity, "mScheduled");
        // After a play tap the ticker exists, and destroying the activity must shut it down and
        // release the player to END.
        controller.pause().stop().destroy();
        assertTrue(ticks.isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void rangeUnderOneSecondIsRejected() throws Exception {
        AudioActivity activity = open(AudioModel.getMusic().get(0), 5720).get();
        CropView crop = activity.findViewById(R.id.crop_view);
        // Dragging the right handle to 10% leaves about 0.57 s of the 5.72 s track. That is under
        // the one-second minimum, so saving shows the message and writes no file.
        drag(crop, crop.getWidth(), crop.getWidth() * 0.1f);
        grantStorage();
        activity.findViewById(R.id.qib_save).performClick();
        idle();
        assertTrue(dialogText().contains("裁剪时长最短1秒钟"));
        assertEquals(0, new File(App.getContext().getAudioPath()).list().length);
    }

    @Test
    public void exportWaitsForThePermissionAndReportsAFailure() throws Exception {
        AdConfig.adDisable = true;
        // A server URL this test expects the export to fail on, given 3000 ms so the default range
        // is long enough to try.
        AudioModel missing = new AudioModel("", "缺失", "", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "audio/missing.mp3");
        AudioActivity activity = open(missing, 3000).get();
        // Without the storage permission the first save only shows the explanation dialog. It is
        // dismissed so that dialogText later reads the next dialog.
        activity.findViewById(R.id.qib_save).performClick();
        idle();
        assertTrue(dialogText().contains("用于保存音频文件"));
        ShadowDialog.getLatestDialog().dismiss();

        grantStorage();
        activity.findViewById(R.id.qib_save).performClick();
        waitFor(() -> dialogText().contains("音频有误或已被处理过！"));
        assertNotNull(activity);
    }
}
