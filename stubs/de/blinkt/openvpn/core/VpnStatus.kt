// Stand-in for OpenVPN for Android's VpnStatus: the stand-in engine keeps no log.
package de.blinkt.openvpn.core

import java.io.File

object VpnStatus {
    @JvmStatic
    fun initLogCache(cacheDir: File?) {}
}
