// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FFmpegKitConfig {
    static volatile Level logLevel = Level.AV_LOG_INFO;

    public static void setLogLevel(Level level) {
        logLevel = level;
    }

    /**
     * A path the programs can read for the uri: a file uri's own path, or a cache copy of a
     * content uri; null when the content can't be opened.
     */
    public static String getSafParameterForRead(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context.getCacheDir(), "ffmpegkit_" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return copy.getAbsolutePath();
    }
}
