/*
 * Base activity that inflates a shared layout, keeps ad flags with an optional AdsManager, and can
 * switch the status bar icon style. getAdsManager returns null until setupAds has run, and each
 * later setupAds call replaces the earlier manager.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.ads.AdsManager

open class BaseActivity : AppCompatActivity() {
    private var listener: DialogHost? = null
    private var interstitialsEnabled: Boolean = false
    private var bannersEnabled: Boolean = false
    private var nativeAdsEnabled: Boolean = false
    private var adsManager: AdsManager? = null
    private val logTag = "BaseActivity"

    fun setListener(listener: DialogHost) {
        this.listener = listener
    }

    /**
     * Stores all three flags, then builds a new AdsManager bound to this activity and logs its
     * test message.
     */
    fun setupAds(interstitialsEnabled: Boolean = false, bannersEnabled: Boolean = false, nativeAdsEnabled: Boolean = false) {
        this.interstitialsEnabled = interstitialsEnabled
        this.bannersEnabled = bannersEnabled
        this.nativeAdsEnabled = nativeAdsEnabled
        adsManager = AdsManager(this)
        adsManager?.logTestMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that calls setContentView after super.onCreate replaces this layout.
        setContentView(R.layout.activity_base)

    }

    fun setupWindow(lightStatusBar: Boolean) {
        // Passing true sets only the light status bar flag, and passing false clears every system
        // UI visibility flag by assigning 0.
        window.decorView.systemUiVisibility = if (lightStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }

    fun getAdsManager(): AdsManager? = adsManager

    interface DialogHost


}
