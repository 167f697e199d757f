// Stand-in for OpenVPN for Android's start API (the real engine is not built here): checks the config
// for a server and hands the connection to the stand-in OpenVPNService.
package de.blinkt.openvpn

import android.content.Context
import android.os.RemoteException
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnConnection

object OpenVpnApi {
    @JvmStatic
    @Throws(RemoteException::class)
    fun startVpn(context: Context?, config: String?, profileName: String?, userName: String?, password: String?) {
        // Reads only the first remote line, while the real API parses the whole config and starts
        // the VPN service.
        val remote = config.orEmpty().lineSequence()
            .map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size >= 2 && it[0] == "remote" }
            ?: throw RemoteException("no remote in config")
        val port = remote.getOrNull(2)?.toIntOrNull() ?: 1194
        OpenVPNService.connected(context, VpnConnection(remote[1], port, profileName, userName))
    }
}
