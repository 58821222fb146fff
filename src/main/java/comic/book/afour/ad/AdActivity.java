package comic.book.afour.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import comic.book.afour.base.BaseActivity;

/**
 * A screen with ads. showVideoAd() always ends in adCloseCallBack(), where the screen opens its
 * target: after the video closes, or at once when ads are off or none is served.
 */
public abstract class AdActivity extends BaseActivity {
    /** When a video was last shown (ms); 0 before the first. */
    public static long lastWatchVideo = 0;
    /** When the main screen's full-screen video was last shown (ms). */
    public static long lastShowDialog = 0;
    /** Show the video before a target only once per run. */
    public static boolean onlyOneVideo = true;

    protected void showSecondPage_OneBanner(FrameLayout bannerView) {
        AdManager.getInstance().loadExpressAd(this, AdConfig.getBannerCodeId(), bannerView, true);
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        AdManager.getInstance().loadExpressAd(this, AdConfig.getBannerCodeId(), bannerView, true);
        AdManager.getInstance().loadExpressAd(this, AdConfig.getBannerCodeId_600x150(), bannerView2, true);
    }

    protected void showVideoAd() {
        AdManager.getInstance().showVideoAd(this, this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }
}
