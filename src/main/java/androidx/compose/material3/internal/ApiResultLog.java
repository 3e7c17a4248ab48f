package androidx.compose.material3.internal;

import android.util.Log;

/** The app's shared helper that the shrinker moved into this package. */
public final class ApiResultLog {

    /** An API result that is not a success: logged as a warning under the screen's tag. */
    public static void warn(String text, String message, String tag) {
        Log.w(tag, text + message);
    }
}
