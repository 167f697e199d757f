// Stand-in for OpenVPN for Android's OpenVPNService (the real engine is not built here): a plain class
// that keeps the connection state and reports each change as the engine does, in a local
// "connectionState" broadcast.
package de.blinkt.openvpn.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** What OpenVpnApi.startVpn connected to. */
data class VpnConnection(val host: String, val port: Int, val profileName: String?, val userName: String?)

class OpenVPNService {
    companion object {
        private var state: String? = null
        private var context: Context? = null

        /** The current connection, or null when none is up. */
        var connection: VpnConnection? = null
            private set

        @JvmStatic
        fun getStatus(): String? = state

        @JvmStatic
        fun setDefaultStatus() {
            state = null
        }

        /** The stand-in shows no notification to open the activity from. */
        @JvmStatic
        fun setNotificationActivityClass(activityClass: Class<out Activity>) {}

        internal fun connected(context: Context?, connection: VpnConnection) {
            if (context != null) this.context = context.applicationContext ?: context
            this.connection = connection
            report("CONNECTED")
        }

        internal fun disconnected() {
            connection = null
            report("DISCONNECTED")
        }

        private fun report(newState: String) {
            state = newState
            val context = context ?: return
            // Duration and byte counts are fixed here, where the real service sends live values;
            // nothing is broadcast before connected() supplies a context.
            val intent = Intent("connectionState")
                .putExtra("state", newState)
                .putExtra("duration", "00:00:00")
                .putExtra("lastPacketReceive", "0")
                .putExtra("byteIn", "0")
                .putExtra("byteOut", "0")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
