/*
 * Sets up PreferenceStore when the process starts and turns the stored promo window and ACTIVE_SKU
 * into read-only flags. loadSubscriptionState must run again after any of those keys changes, as
 * InAppHelper's savePurchases does.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Application

import java.util.Date

/**
 * Holds what the user may use: a promo whose saved window holds the current time, or the plan
 * that InAppHelper saved from the purchases it queried.
 */
class SnowApplication : Application() {
    var isPromoActive = false
        private set
    var promoExpiry: Date? = null
        private set
    var activeSku: String? = null
        private set
    var isSubscribed = false
        private set
    var isAdFree = false
        private set

    override fun onCreate() {
        super.onCreate()
        // init must come before loadSubscriptionState, which returns without changing anything
        // while preferences is null.
        PreferenceStore.init(this)
        loadSubscriptionState()
    }

    fun loadSubscriptionState() {
        val preferences = PreferenceStore.preferences ?: return
        val validTo = preferences.getLong("VALID_TO", 0)
        // Missing keys default to 0, giving the range 0..0, which never holds the current time.
        isPromoActive = preferences.getBoolean("IS_PROMO_MODE_ENABLED", false)
                && System.currentTimeMillis() in preferences.getLong("VALID_FROM", 0)..validTo
        promoExpiry = if (isPromoActive) Date(validTo) else null
        activeSku = preferences.getString("ACTIVE_SKU", null)
        isSubscribed = isPromoActive || activeSku != null
        // Only the plan decides this. remove_ads_monthly or all_yearly give true;
        // unlock_vip_monthly, or an active promo alone, give false.
        isAdFree = activeSku?.startsWith("remove_ads_") == true || activeSku?.startsWith("all_") == true
    }
}
