/*
 * Replacement for the LitePal library's entry point (not served by any registry here): the app
 * only initialises it with its context, which it keeps.
 */
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
