package cloud.ixmerio.sdk.common.utils

import java.util.Locale

object IxmeRioTimeUtil {
    /**
     * Milliseconds as the HH:mm:ss.SSS time that ffmpeg's -ss and -to take, e.g. 61500 gives
     * "00:01:01.500".
     */
    fun encodeConvertTime(millis: Long): String {
        val hours = millis / 3_600_000
        val minutes = millis / 60_000 % 60
        val seconds = millis / 1000 % 60
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis % 1000)
    }
}
