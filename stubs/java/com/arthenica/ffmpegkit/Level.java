// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

public enum Level {
    AV_LOG_QUIET("quiet"), AV_LOG_ERROR("error"), AV_LOG_WARNING("warning"), AV_LOG_INFO("info");

    final String option;

    Level(String option) {
        this.option = option;
    }
}
