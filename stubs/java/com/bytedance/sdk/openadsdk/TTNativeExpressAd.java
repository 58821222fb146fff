/*
 * Stand-in for the ad SDK's banner and feed ad (see TTAdSdk); the stand-in never serves one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
