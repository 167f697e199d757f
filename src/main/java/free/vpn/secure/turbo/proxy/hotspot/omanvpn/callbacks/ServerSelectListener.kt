/*
 * Callback that hands back a single nullable string result to its implementer.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.callbacks

interface ServerSelectListener {
    fun onResult(result: String?)
}
