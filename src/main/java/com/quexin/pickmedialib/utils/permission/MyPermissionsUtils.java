/*
 * Checks runtime permissions and, when some are not granted, shows a dialog with the reason before
 * asking the system for them. requestPermissionsTurn is the entry point: it checks first, and the
 * dialog's second action hands over to request(), which registers a one-off launcher whose
 * callback checks again with allGranted. The listener runs only once every listed permission is
 * granted. requestCount is shared by all calls and gives each registration its own key.
 */
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MyPermissionsUtils {
    /**
     * Grows by one per request so each registry key differs, e.g. permission0, then permission1.
     */
    private static int requestCount;

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Calls the listener at once when every permission is granted; otherwise tells the reason, asks
     * for them, and calls the listener only once all of them are granted.
     */
    public static void requestPermissionsTurn(Activity activity, String reason, HavePermissionListener listener, String... permissions) {
        if (allGranted(activity, permissions)) {
            listener.havePermission();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("去授权", (dialog, index) -> {
                    dialog.dismiss();
                    // The cast needs a ComponentActivity, because request() uses its activity
                    // result registry; any other Activity type throws ClassCastException here.
                    request((ComponentActivity) activity, listener, permissions);
                })
                .show();
    }

    private static void request(ComponentActivity activity, HavePermissionListener listener, String... permissions) {
        // A one-element array lets the callback lambda reach the launcher, which is only assigned
        // after the callback is created.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistered first, so each key is used once and the launcher does not
                    // outlive this request.
                    launcher[0].unregister();
                    // Checks again instead of reading the result map, so the listener runs only if
                    // every permission is now granted; if any is denied, nothing is called.
                    if (allGranted(activity, permissions)) {
                        listener.havePermission();
                    }
                });
        launcher[0].launch(permissions);
    }

    /**
     * Returns true for an empty list; otherwise returns false at the first permission not granted.
     */
    private static boolean allGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
