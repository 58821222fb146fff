/*
 * Covers the fourth main tab and the screens it opens: the qib_user_notice switch and how it
 * persists, the feedback form's length rule, the about screen, and the policy pages loaded from
 * the server or from app assets. It also checks the storage folders App creates. Helpers rebuild
 * MainActivity on tab 3, read the switch icon's resource id, and pop the next started activity's
 * class name.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import comic.book.afour.activity.AboutActivity;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.ad.TTAdManagerHolder;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyTabTest extends AppTestBase {

    private static View myTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.viewPager.setCurrentItem(3);
        idle();
        return ((Fragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, 3)).getView();
    }

    private static int icon(View tab) {
        // getCreatedFromResId returns the resource the drawable was loaded from, which tells the
        // open icon from the closed one.
        return shadowOf(((ImageView) tab.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static String started() {
        // Popping the intent means each call checks the next screen in start order. The short
        // class name is relative to the package, hence the leading dot.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void myTabSwitchHoldsAcrossStartsAndEntriesOpenTheirScreens() {
        // Set before the tab is built so the tab can show it. The base class clears it before the
        // next test.
        AdConfig.AppRecordNumber = "京ICP备00000000号-1A";
        View tab = myTab();
        assertTrue(texts(tab).contains("京ICP备00000000号-1A"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.qib_user_notice).getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(tab));
        // One tap turns the switch off: the icon, TTAdManagerHolder's state and a toast all
        // change. A freshly built tab still shows the closed icon, so the state lives outside the
        // fragment.
        tab.findViewById(R.id.qib_user_notice).performClick();
        assertEquals(R.mipmap.icon_set_notice_close, icon(tab));
        assertFalse(TTAdManagerHolder.getNoticeState());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(myTab()));

        int[] entries = {R.id.feedback, R.id.layoutAbout, R.id.layoutPrivacy, R.id.policy};
        // layoutPrivacy and policy both lead to PrivacyActivity. The entries are clicked in turn
        // on the first tab view.
        String[] screens = {".activity.FeedbackActivity", ".activity.AboutActivity", ".activity.PrivacyActivity", ".activity.PrivacyActivity"};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            idle();
            assertEquals(screens[i], started());
        }
    }

    @Test
    public void feedbackRejectsEmptyAndShortTextAndAcceptsTen() {
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        EditText content = feedback.findViewById(R.id.etContent);
        View submit = feedback.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        content.setText("123456789");
        idle();
        submit.performClick();
        // Nine characters fail the 10-character minimum and leave the screen open. Exactly ten
        // pass, clear the field and finish the activity.
        assertEquals("请输入不少于10个字的反馈建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        content.setText("1234567890");
        idle();
        submit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        AboutActivity about = launch(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(about));
        assertTrue(texts(about.getWindow().getDecorView()).contains("V1.9"));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    private static WebView policy(int type) {
        PrivacyActivity activity = launch(PrivacyActivity.class, new Intent().putExtra("type", type));
        WebView web = activity.findViewById(R.id.webView);
        // Which URL loads depends on whether the server answers, so the URL is set later and this
        // polls until one has been loaded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void policyPagesComeFromTheServerElseFromTheApp() {
        String address = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        WebView web = policy(PrivacyActivity.ShowPolicy);
        assertEquals(address + "m/privacy.html", shadowOf(web).getLastLoadedUrl());
        // Firing onPageFinished by hand makes the screen evaluate textModify with 漫画语音盒 in the
        // page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('漫画语音盒')", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(address + "m/user_agreement.html", shadowOf(policy(PrivacyActivity.ShowUserAgreement)).getLastLoadedUrl());

        // Nulling the field keeps the base teardown from stopping the server again. With it gone,
        // both pages fall back to asset files and leave no dialog showing.
        server.stop();
        server = null;
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy(PrivacyActivity.ShowPolicy)).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(policy(PrivacyActivity.ShowUserAgreement)).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storageFolderHelpersReturnAndMakeTheirFolders() {
        App app = App.getContext();
        for (String path : new String[]{App.getAlbumDir(), app.getImgPath(), app.getVideoPath(), app.getDownloadPath(),
                app.getSystemScreenshotPath(1), app.getSystemScreenshotPath(0), app.getAudioPath()}) {
            // Each helper must return an existing directory, and passing the path as the message
            // names the one that failed.
            assertTrue(path, new File(path).isDirectory());
        }
        assertTrue(app.getSystemScreenshotPath(1).endsWith("DCIM/Screenshots"));
        assertTrue(app.getAudioPath().endsWith("Music/漫画语音盒"));
    }
}
