/*
 * Replacement for QMUI arch's swipe-back manager (com.qmuiteam:arch is not served here): it keeps
 * the application it is initialised with.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application app) {
        application = app;
    }
}
