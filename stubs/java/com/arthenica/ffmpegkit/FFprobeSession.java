// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

public class FFprobeSession extends Session {
    FFprobeSession(String arguments) {
        super("ffprobe", arguments);
    }
}
