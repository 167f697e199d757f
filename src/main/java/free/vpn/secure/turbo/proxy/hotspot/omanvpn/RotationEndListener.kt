/*
 * Adapts a plain lambda to an Animator listener, invoking it each time an animation it is attached
 * to ends.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RotationEndListener(private val callBack: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callBack()
    }
}
