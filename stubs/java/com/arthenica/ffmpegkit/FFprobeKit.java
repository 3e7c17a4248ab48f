// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

public class FFprobeKit {
    /** Runs ffprobe on a background thread; the callback is called there. */
    public static FFprobeSession executeAsync(String command, FFprobeSessionCompleteCallback completeCallback) {
        FFprobeSession session = new FFprobeSession(command);
        new Thread(() -> {
            session.run(null, null);
            if (completeCallback != null) completeCallback.apply(session);
        }, "ffprobe").start();
        return session;
    }
}
