/*
 * Stand-in for the ad SDK's start settings (see TTAdSdk): the stand-in serves no ad, so it reads
 * nothing of them.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
