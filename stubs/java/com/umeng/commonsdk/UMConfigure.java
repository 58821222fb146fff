/*
 * Stand-in for the analytics SDK's set-up (not served by any registry here): it keeps the app key
 * and channel it is given and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        Log.i("UMConfigure", "analytics stand-in: " + appKey + " / " + channel);
    }
}
