package comic.book.afour.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads the ads through the SDK. Every load ends in its callback, whether an ad was shown or not.
 */
public class AdManager {
    private static final String TAG = "广告TAG";
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The main screen's full-screen video. With callBack, an AdActivity gets adCloseCallBack() when
     * it closes or when none is shown.
     */
    public void loadFullVideoAd(boolean callBack) {
        Activity target = activity;
        loadVideo(target, AdConfig.getDialogCodeId(), () -> {
            AdActivity.lastShowDialog = System.currentTimeMillis();
        }, () -> {
            if (callBack && target instanceof AdActivity) {
                ((AdActivity) target).adCloseCallBack();
            }
        });
    }

    /**
     * The video before a screen opens its target: at most one a run while onlyOneVideo is set.
     * onEnd runs when it closes or when none is shown.
     */
    void showVideoAd(Activity target, Runnable onEnd) {
        if (AdActivity.onlyOneVideo && AdActivity.lastWatchVideo != 0) {
            onEnd.run();
            return;
        }
        loadVideo(target, AdConfig.getVideoCodeId(), () -> AdActivity.lastWatchVideo = System.currentTimeMillis(), onEnd);
    }

    /**
     * Loads and shows a full-screen video; onEnd runs when it closes or when none can be shown.
     */
    private void loadVideo(Activity target, String codeId, Runnable onShow, Runnable onEnd) {
        TTAdNative adNative = adNative(target, codeId);
        if (adNative == null) {
            onEnd.run();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "video: " + code + " " + message);
                onEnd.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onShow.run();
                    }

                    @Override
                    public void onAdClose() {
                        onEnd.run();
                    }
                });
                ad.showFullScreenVideoAd(target);
            }
        });
    }

    /**
     * A banner or feed ad into the container; with no ad the container stays empty.
     */
    void loadExpressAd(Activity target, String codeId, ViewGroup container, boolean banner) {
        TTAdNative adNative = adNative(target, codeId);
        if (adNative == null || container == null) {
            return;
        }
        float width = UIUtils.px2dip(target, container.getWidth() > 0 ? container.getWidth() : UIUtils.getScreenWidthInPx(target));
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(width, 0).build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, (banner ? "banner: " : "feed: ") + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || target.isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        };
        if (banner) {
            adNative.loadBannerExpressAd(slot, listener);
        } else {
            adNative.loadNativeExpressAd(slot, listener);
        }
    }

    private TTAdNative adNative(Activity target, String codeId) {
        TTAdManager manager = TTAdManagerHolder.get();
        if (AdConfig.adDisable || manager == null || target == null || TextUtils.isEmpty(codeId)) {
            return null;
        }
        return manager.createAdNative(target);
    }
}
