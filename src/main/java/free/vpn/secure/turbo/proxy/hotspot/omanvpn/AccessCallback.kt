/*
 * Two callbacks the owner of a two-button prompt implements, one per button.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

/**
 * Listener of ConfirmDialogFragment's two buttons.
 */
interface AccessCallback {
    fun onCancel()
    fun onConfirm()
}
