// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKit {
    private static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();

    /** Runs ffmpeg on a background thread; the callbacks are called there. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(command);
        running.add(session);
        new Thread(() -> {
            session.run(logCallback, statisticsCallback);
            running.remove(session);
            if (completeCallback != null) completeCallback.apply(session);
        }, "ffmpeg").start();
        return session;
    }

    /** Stops every running ffmpeg; their return code is CANCEL. */
    public static void cancel() {
        for (FFmpegSession session : running) session.cancel();
    }
}
