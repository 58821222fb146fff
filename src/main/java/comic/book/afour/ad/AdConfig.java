/*
 * Holds the ad settings as static fields shared by the whole process. AdManager reads the code ids
 * to pick each ad slot and checks adDisable before loading any ad, and TTAdManagerHolder passes
 * the app id to the SDK. Until a setter runs, the code ids are null, which AdManager treats like
 * an empty id, so nothing loads for that slot.
 */
package comic.book.afour.ad;

/**
 * Ad settings for this run: filled from the server's answer by LauncherActivity.
 */
public class AdConfig {
    public static String UmengId = "";
    /**
     * When true, AdManager.adNative returns null, so no banner, feed or video loads, and callers
     * of a video get their end callback at once.
     */
    public static boolean adDisable = false;
    /** 2 shows the main screen's full-screen video. */
    public static int vacation = 0;
    public static int adMode = 0;
    public static String AppRecordNumber = "";
    public static boolean isShowSplashAd = true;

    /**
     * Read by TTAdManagerHolder.init at call time, so it must be set before that call.
     */
    private static String adAppId;
    private static String splashCodeId;
    /**
     * Used by AdManager.showVideoAd for the video shown before a screen opens its target.
     */
    private static String videoCodeId;
    /**
     * Used by AdManager.loadFullVideoAd for the main screen's full-screen video.
     */
    private static String dialogCodeId;
    /**
     * In AdActivity.showSecondPageAd_TwoBanner this id fills the first container and
     * bannerCodeId_600x150 fills the second.
     */
    private static String bannerCodeId;
    /**
     * Used by AdFragment.showFeedAd.
     */
    private static String feedCodeId;
    private static String bannerCodeId_600x150;
    private static String splashCodeId_other;

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.dialogCodeId = dialogCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        AdConfig.bannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public static void setSplashCodeId_other(String splashCodeId_other) {
        AdConfig.splashCodeId_other = splashCodeId_other;
    }
}
