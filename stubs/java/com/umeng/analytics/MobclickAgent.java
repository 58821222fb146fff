/*
 * Stand-in for the analytics SDK's page tracking (not served by any registry here): it keeps the
 * mode it is given and records nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
