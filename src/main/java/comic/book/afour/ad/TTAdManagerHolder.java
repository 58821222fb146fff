/*
 * Builds the SDK config from AdConfig's app id and the app's name, then starts the SDK with the
 * caller's callback. get() returns the SDK's manager, which AdManager requests on every load. The
 * switch lives under one key in a private preferences file.
 */
package comic.book.afour.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import comic.book.afour.App;
import comic.book.afour.R;

/**
 * Starts the ad SDK and keeps the personalised-recommendation switch across starts.
 */
public class TTAdManagerHolder {
    private static final String PREFS = "ad_settings";
    private static final String KEY_NOTICE = "personal_recommend";

    public static void init(TTAdSdk.Callback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(App.getContext().getString(R.string.app_name))
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static boolean getNoticeState() {
        // Defaults to true when the switch has never been saved.
        return prefs().getBoolean(KEY_NOTICE, true);
    }

    public static void updateNotice(boolean open) {
        // apply() writes to disk in the background, but the new value can be read at once through
        // prefs().
        prefs().edit().putBoolean(KEY_NOTICE, open).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
