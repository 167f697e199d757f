// Stand-in for Fast Android Networking's download request: fetches the URL with java.net.URL on one
// background thread, writes it to dirPath/fileName and reports back on the main looper.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.DownloadProgressListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class ANRequest internal constructor(
    private val url: String?,
    private val dirPath: String,
    private val fileName: String,
) {
    private var progressListener: DownloadProgressListener? = null

    fun setDownloadProgressListener(listener: DownloadProgressListener): ANRequest = apply { progressListener = listener }

    fun startDownload(listener: DownloadListener) {
        // All downloads run one at a time on one daemon thread, whereas the library runs requests
        // on its own thread pool.
        executor.execute {
            val error = try {
                download()
                null
            } catch (e: Exception) {
                ANError(e)
            }
            onMain { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
        }
    }

    private fun download() {
        val connection = URL(url ?: throw IOException("no URL to download")).openConnection()
        // A status of 400 or more fails here with a bare IOException, so the ANError has no error
        // code. The library puts the response code in its ANError.
        if (connection is HttpURLConnection && connection.responseCode >= 400) {
            throw IOException("HTTP ${connection.responseCode} for $url")
        }
        val total = connection.contentLengthLong
        val file = File(File(dirPath).apply { mkdirs() }, fileName)
        val progress = progressListener
        try {
            connection.getInputStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        val bytes = done
                        if (progress != null) onMain { progress.onProgress(bytes, total) }
                    }
                }
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
    }

    /** Tag and priority change nothing here: there is a single download queue. */
    class DownloadBuilder internal constructor(
        private val url: String?,
        private val dirPath: String,
        private val fileName: String,
    ) {
        fun setTag(tag: Any?): DownloadBuilder = this

        fun setPriority(priority: Priority?): DownloadBuilder = this

        fun build(): ANRequest = ANRequest(url, dirPath, fileName)
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { task ->
            Thread(task, "download").apply { isDaemon = true }
        }

        private fun onMain(action: () -> Unit) {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }
}
