// Stand-in for OpenVPN for Android's OpenVPNThread: stop() takes the stand-in connection down.
package de.blinkt.openvpn.core

class OpenVPNThread {
    companion object {
        @JvmStatic
        fun stop() {
            // No engine process runs here to stop.
            OpenVPNService.disconnected()
        }
    }
}
