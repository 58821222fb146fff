package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Locale;

public class MediaUtils {

    /**
     * Milliseconds as "00:00:00" (hours, minutes, seconds).
     */
    public static String updateTime3(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Lets the media library index a newly written file.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
