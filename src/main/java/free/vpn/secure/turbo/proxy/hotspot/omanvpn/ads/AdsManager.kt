/*
 * Holds the activity it was created for plus fixed configuration strings, and its only behavior is
 * writing a debug log entry.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.ads

import android.app.Activity
import android.util.Log

private val tag = "AdsManager"
class AdsManager(private val activity: Activity) {

    private val appId = "YOUR_APP_ID"
    private val adsEnabled = true
    private val placementId = "YOUR_APP_KEY"
    private val networkName = "default"
    private val adFormat = "default"
    private val interstitialKey = "interstitialAdUnitId"

    /**
     * BaseActivity.setupAds calls this right after constructing a new manager.
     */
    fun logTestMessage() {
        Log.d(tag, "Hi1")
    }


}
