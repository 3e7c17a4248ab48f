/*
 * Downloads a remote image for Glide on the IO dispatcher and refuses images larger than the
 * model's maxSizeBytes. A HEAD request first reads the declared Content-Length, so an oversized
 * image can fail before its body is fetched. Otherwise a GET reads the body into memory while
 * counting bytes, so a missing or understated length still cannot push past the limit. The bytes
 * go into the volatile stream field, are handed to Glide on the main thread and are closed by
 * cleanup, while cancel stops the launched job.
 */
package com.ixderex.common.glide

import android.os.Build
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.ixderex.common.data.GlideImageModel
import com.ixderex.common.logD
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlideImageFetcher(internal val model: GlideImageModel) : DataFetcher<InputStream> {
    /**
     * Volatile because the IO coroutine writes the stream and cleanup reads it from Glide's
     * calling thread.
     */
    @Volatile
    private var stream: InputStream? = null
    /**
     * Holds the launched download so cancel can reach it; stays null until loadData runs.
     */
    private var job: Job? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL(model.url)
                // Probe the size with a HEAD request before downloading
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "HEAD"
                conn.connect()
                // contentLengthLong needs API 24 (N); older devices use the int getter. Both give
                // -1 when the header is absent.
                val contentLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    conn.contentLengthLong
                } else {
                    conn.contentLength.toLong()
                }
                conn.disconnect()

                // A length of -1 skips this check and relies on the counted read below; for
                // example, 5,000,000 against a 2,000,000 limit fails here without any body being
                // downloaded.
                if (contentLength > 0 && contentLength > model.maxSizeBytes) {
                    withContext(Dispatchers.Main) {
                        model.originByte = contentLength
                        callback.onLoadFailed(GlideException("Image too large: $contentLength > ${model.maxSizeBytes}, from url: $url"))
                    }
                    return@launch
                }
                logD("GlideImageFetcher", "Content-Length: $contentLength")

                val getConn = url.openConnection() as HttpURLConnection
                val data = try {
                    getConn.connect()
                    val originalStream = BufferedInputStream(getConn.inputStream)
                    // use closes the stream even when readAndCount stops early or throws.
                    originalStream.use { readAndCount(it, model.maxSizeBytes) }
                } finally {
                    getConn.disconnect()
                }
                if (data == null) {
                    withContext(Dispatchers.Main) {
                        model.originByte = data
                        // A length of -1 means the HEAD request reported no size, so only the
                        // counted read caught the overrun.
                        val reason = if (contentLength != -1L) "read over limit" else "Content-Length unavailable, read over limit"
                        callback.onLoadFailed(GlideException("Image too large ($reason) from: $url"))
                    }
                    return@launch
                }
                stream = ByteArrayInputStream(data)

                // Glide callbacks are always delivered on the main thread.
                withContext(Dispatchers.Main) { callback.onDataReady(stream) }
            } catch (e: Exception) {
                // Exceptions from either connection or from the read are passed to Glide as the
                // failure cause.
                withContext(Dispatchers.Main) { callback.onLoadFailed(e) }
            }
        }
    }

    override fun cleanup() {
        stream?.close()
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java
    override fun getDataSource(): DataSource = DataSource.REMOTE

    // Reads the whole stream; returns null once more than maxSize bytes have been read.
    private fun readAndCount(input: InputStream, maxSize: Long): ByteArray? {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        var total = 0L
        var len: Int
        while (input.read(buffer).also { len = it } != -1) {
            total += len
            // The total is checked before the write. With a maxSize of 10,000 and full 8,192-byte
            // reads, the second read makes the total 16,384, so null is returned and that chunk is
            // never buffered.
            if (total > maxSize) {
                input.close()
                return null
            }
            baos.write(buffer, 0, len)
        }
        return baos.toByteArray()
    }

}
