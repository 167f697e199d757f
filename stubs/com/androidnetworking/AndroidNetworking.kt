// Stand-in for Fast Android Networking's entry point: starts file downloads (see common/ANRequest.kt).
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    /** Nothing to set up: each download opens its own connection. */
    @JvmStatic
    fun initialize(context: Context?) {}

    @JvmStatic
    fun download(url: String?, dirPath: String, fileName: String): ANRequest.DownloadBuilder =
        ANRequest.DownloadBuilder(url, dirPath, fileName)
}
