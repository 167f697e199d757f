/*
 * Adapts a no-argument Boolean lambda to AppBarConfiguration's navigate-up listener. It runs the
 * lambda on each navigate-up and bases equality on the wrapped lambda.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import androidx.navigation.ui.AppBarConfiguration

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onNavigateUp(): Boolean {
        return function()
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another listener that is also a FunctionAdapter wrapping the same lambda.
        if (other !is AppBarConfiguration.OnNavigateUpListener || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
