// Stand-in for Fast Android Networking's download result callback.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface DownloadListener {
    fun onDownloadComplete()

    fun onError(anError: ANError?)
}
