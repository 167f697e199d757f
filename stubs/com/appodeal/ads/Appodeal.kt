// Stand-in for the Appodeal ads SDK (no ad network here): remembers which ad types were initialised
// and plays a rewarded video as one the user watched to the end.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.utils.Log

object Appodeal {
    const val INTERSTITIAL = 3
    const val REWARDED_VIDEO = 128

    private var logLevel = Log.LogLevel.none
    private var initializedTypes = 0
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    @JvmStatic
    fun setLogLevel(level: Log.LogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun initialize(context: Context?, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        initializedTypes = initializedTypes or adTypes
        if (logLevel != Log.LogLevel.none) android.util.Log.d("Appodeal", "initialized ad types $adTypes for $appKey")
        callback?.onInitializationFinished(null)
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    /**
     * Ignores placement and treats every initialised type as loaded, while the SDK also needs an
     * ad cached.
     */
    @JvmStatic
    fun canShow(adTypes: Int, placement: String): Boolean =
        adTypes != 0 && (initializedTypes and adTypes) == adTypes

    @JvmStatic
    fun show(activity: Activity?, adTypes: Int, placement: String): Boolean {
        if (!canShow(adTypes, placement)) return false
        if (logLevel != Log.LogLevel.none) android.util.Log.d("Appodeal", "showing ad types $adTypes at $placement")
        if ((adTypes and REWARDED_VIDEO) != 0) {
            // Fires shown, finished with a fixed 1.0 coins, then closed, all at once, where the
            // SDK calls them as the video plays.
            rewardedVideoCallbacks?.run {
                onRewardedVideoShown()
                onRewardedVideoFinished(1.0, "coins")
                onRewardedVideoClosed(true)
            }
        }
        return true
    }
}
