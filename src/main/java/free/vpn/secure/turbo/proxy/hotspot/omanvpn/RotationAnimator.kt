/*
 * Rotates a view over 200 ms to the given angle, or back to 0 when hiding, runs callBack at the
 * end, and returns toShow as the new state.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.view.View

object RotationAnimator {

    fun rotate(
        v: View,
        toShow: Boolean,
        rotation: Float,
        callBack: () -> Unit
    ): Boolean {
        v.animate().setDuration(200).setListener(RotationEndListener(callBack))
            .rotation(if (!toShow) 0f else rotation)
        return toShow
    }
}
