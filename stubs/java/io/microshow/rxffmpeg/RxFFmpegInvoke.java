/*
 * Replacement for RxFFmpeg (not served by any registry here): runs the command with the machine's
 * ffmpeg (Debian's, on the PATH) in a process on RxJava's io scheduler, and reports progress from
 * ffmpeg's "time=" lines, then finish or error, on the main thread.
 */
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            // Unlike RxFFmpeg, which runs the command inside the app through its bundled native
            // ffmpeg library, this stub starts a separate operating-system process, so command[0]
            // must name an executable found on the PATH; RxFFmpegCommandList puts "ffmpeg" there.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            emitter.setCancellable(process::destroy);
            long duration = 0;
            String last = "";
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    last = line;
                    Matcher d = DURATION.matcher(line);
                    if (duration == 0 && d.find()) {
                        duration = millis(d);
                    }
                    Matcher t = TIME.matcher(line);
                    if (t.find()) {
                        long time = millis(t);
                        int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : 0;
                        emitter.onNext(new RxFFmpegProgress(percent, time));
                    }
                }
            }
            int exit = process.waitFor();
            if (exit == 0) {
                emitter.onComplete();
            } else {
                emitter.tryOnError(new Exception("ffmpeg exit " + exit + ": " + last));
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static long millis(Matcher m) {
        return ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4)) * 10;
    }
}
