// Stand-in for Fast Android Networking's download progress callback.
package com.androidnetworking.interfaces

fun interface DownloadProgressListener {
    fun onProgress(bytesDownloaded: Long, totalBytes: Long)
}
