/*
 * Reads a video's duration from its metadata once, while the object is built, from either a file
 * path or a content Uri. Both public constructors call retriever() to open a
 * MediaMetadataRetriever on the source. They then pass it to the private constructor, which reads
 * the duration and releases the retriever before checking the result, so no retriever outlives
 * construction.
 */
package cloud.ixmerio.editor.edit;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * Reads a video's metadata; construction fails for a source that is not a readable video.
 */
public class IxmeRioExtractVideoInfoUtil {
    private final String videoLength;

    public IxmeRioExtractVideoInfoUtil(Context context, String path) throws IOException {
        this(retriever(context, null, path));
    }

    public IxmeRioExtractVideoInfoUtil(Context context, Uri uri) throws IOException {
        this(retriever(context, uri, null));
    }

    private IxmeRioExtractVideoInfoUtil(MediaMetadataRetriever retriever) throws IOException {
        try {
            videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            // Released in finally, so the retriever is freed whether or not the extraction throws.
            retriever.release();
        }
        if (videoLength == null) throw new IllegalArgumentException("not a video");
    }

    private static MediaMetadataRetriever retriever(Context context, Uri uri, String path) {
        // When both are given, the Uri is used; an empty path counts as no source at all.
        if (uri == null && (path == null || path.isEmpty())) throw new IllegalArgumentException("no video");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) retriever.setDataSource(context, uri);
            else retriever.setDataSource(path);
        } catch (RuntimeException e) {
            // The caller never receives a retriever whose source failed, so it is released here; a
            // failure while releasing is swallowed so that the original exception is the one
            // rethrown.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            throw e;
        }
        return retriever;
    }

    /** Duration in milliseconds, as text. */
    public String getVideoLength() {
        return videoLength;
    }
}
