/*
 * Stand-in for the ad SDK's ad request (see TTAdSdk): the stand-in serves no ad, so it reads
 * nothing of the request.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    public static final class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
