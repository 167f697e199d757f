/*
 * Small Android UI helpers that share no state and can be called in any order. They hide the soft
 * keyboard for a view, switch an activity's window into an immersive full-screen layout, and check
 * connectivity, optionally warning the user with a snackbar.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar

object AppUtils {

    /**
     * This acts only when the view's context is itself an Activity with a focused view; with any
     * other context, such as a wrapper, it returns without doing anything.
     */
    fun View.hideKeyboard() {
        if (context == null) return
        val activity = context as? Activity

        if (activity?.currentFocus != null) {
            val inputMethodManager: InputMethodManager? =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            // The focused view's window token picks the window whose input method is closed, and 0
            // passes no extra hide flags.
            inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }




    /**
     * When landscape is false, both the status and navigation bars are hidden; landscape hides
     * only the status bar. On API 28 and up, content is laid out into the display cutout on the
     * short edges.
     */
    fun setFullScreen(activity: Activity, landscape: Boolean, fullScreen: Boolean) {
        try {
            if (!landscape) {
                activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            } else {
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // When fullScreen is false, the title is removed and the window gets the fullscreen
            // and no-limits flags; requestWindowFeature works only before the activity sets its
            // content view.
            if (!fullScreen) {
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        } catch (e: Exception) {
            // Any failure, such as a late requestWindowFeature call, is only printed, so callers
            // never see an exception.
            e.printStackTrace()
        }
    }




    /**
     * Returns true when the active network uses Wi-Fi, cellular or Ethernet; only the transport is
     * checked, not whether traffic actually gets through. A given view gets one no-internet
     * snackbar when the result is false.
     */
    fun isInternetAvailable(context: Context, view: View? = null): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing network or missing capabilities returns at once with its own snackbar, so
            // the snackbar below is skipped and the message appears at most once per call.
            val network = connectivityManager.activeNetwork ?: run {
                if (view != null) {
                    Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
                }
                return false
            }
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
                if (view != null) {
                    Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
                }
                return false
            }
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else                                                            -> false
            }
        } else {
            // Before API 23 the NetworkInfo type is used; no active network, or any other type,
            // leaves result false.
            connectivityManager.activeNetworkInfo?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_ETHERNET   -> result = true
                }
            }
        }

        if (view != null && !result) {
            Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
        }
        return result
    }

}
