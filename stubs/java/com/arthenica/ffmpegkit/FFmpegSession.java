// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

public class FFmpegSession extends Session {
    FFmpegSession(String arguments) {
        super("ffmpeg", "-hide_banner -loglevel " + FFmpegKitConfig.logLevel.option + " -nostats -progress pipe:2 " + arguments);
    }
}
