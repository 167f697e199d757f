// Stand-in for OpenVPN for Android's VpnStatus: only remembers where the log cache would go.
package de.blinkt.openvpn.core

import java.io.File

object VpnStatus {
    var logCacheDir: File? = null
        private set

    @JvmStatic
    fun initLogCache(cacheDir: File?) {
        logCacheDir = cacheDir
    }
}
