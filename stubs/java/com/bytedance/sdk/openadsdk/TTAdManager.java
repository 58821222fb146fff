/*
 * Stand-in for the ad SDK's manager (see TTAdSdk): it hands out ad loaders that serve no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }
}
