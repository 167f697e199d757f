/*
 * Wraps a Play Billing client for subscription plans. Once startConnection reports ready,
 * queryPurchases and onPurchasesUpdated both pass purchases to savePurchases, which writes
 * ACTIVE_SKU to PreferenceStore and makes SnowApplication reload its flags. syncPurchases stores
 * the details of all nine plan ids as Gson JSON. purchase looks up one plan's details before
 * opening the purchase screen. Results reach the caller only through the single PurchaseListener
 * set by setListener. With no listener set, callbacks are dropped, but purchases are still saved.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Play Billing for the app's subscriptions: saves the active plan ("ACTIVE_SKU") for
 * SnowApplication and the SKU details as SKU_DETAILS_LIST_JSON, and reports purchases to its
 * listener.
 */
class InAppHelper(private val activity: Activity) : PurchasesUpdatedListener {
    /**
     * Registering this object as the listener sends every purchase result to onPurchasesUpdated.
     * With pending purchases enabled, a purchase still awaiting payment arrives in state PENDING,
     * and savePurchases skips it.
     */
    private val billingClient =
        BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    /**
     * Only one listener is held, and setListener replaces the previous one. While it is null,
     * every listener?. call below is skipped.
     */
    private var listener: PurchaseListener? = null
    /**
     * These are the plan ids syncPurchases asks details for. Only their prefixes matter later: a
     * remove_ads_ or all_ id makes SnowApplication report the user as ad-free.
     */
    private val skus = listOf(
        "remove_ads_monthly",
        "unlock_vip_monthly", "unlock_vip_3months", "unlock_vip_6months", "unlock_vip_yearly",
        "all_monthly", "all_3months", "all_6months", "all_yearly"
    )

    interface PurchaseListener {
        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>)
        fun onAcknowledgeResult(purchaseToken: String, responseCode: Int)
        fun onPurchaseCancelled()
        fun onPurchaseError()
        fun onBillingDisconnected() {}
    }

    fun setListener(listener: PurchaseListener) {
        this.listener = listener
    }

    /**
     * onReady gets true only for an OK setup result; any other code gives false. A later loss of
     * the service goes to the listener's onBillingDisconnected, not to onReady, and by default
     * that does nothing. The query and purchase methods use the same client, so they need this
     * connection ready first.
     */
    fun startConnection(onReady: (Boolean) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onReady(billingResult.responseCode == BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                listener?.onBillingDisconnected()
            }
        })
    }

    /**
     * Only an OK result is saved. On failure the stored ACTIVE_SKU stays as it was, while an OK
     * result with no purchases clears it.
     */
    fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                savePurchases(purchases)
            }
        }
    }

    /**
     * Suspends until the details callback fires, then stores the list. A failed query gives null
     * and leaves the earlier SKU_DETAILS_LIST_JSON untouched. An OK but empty result stores an
     * empty JSON array.
     */
    suspend fun syncPurchases() {
        val skuDetailsList = suspendCoroutine<List<SkuDetails>?> { continuation ->
            querySkuDetails(skus) { continuation.resume(it) }
        }
        if (skuDetailsList != null) {
            PreferenceStore.instance.putValue("SKU_DETAILS_LIST_JSON", Gson().toJson(skuDetailsList))
        }
    }

    fun purchase(sku: String) {
        querySkuDetails(listOf(sku)) { skuDetailsList ->
            val skuDetails = skuDetailsList?.firstOrNull()
            // A failed query (null) and an id the store does not return (empty list) both end in
            // onPurchaseError.
            if (skuDetails == null) {
                listener?.onPurchaseError()
            } else {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                // An OK code here only means the purchase screen opened; the outcome arrives later
                // in onPurchasesUpdated.
                if (billingClient.launchBillingFlow(activity, flowParams).responseCode != BillingResponseCode.OK) {
                    listener?.onPurchaseError()
                }
            }
        }
    }

    /**
     * The listener hears of an OK result first and savePurchases runs after it. So while the
     * listener runs, SnowApplication still holds the previous plan. A null purchase list counts as
     * empty and so clears ACTIVE_SKU.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                listener?.onPurchasesUpdated(billingResult, purchases.orEmpty())
                savePurchases(purchases.orEmpty())
            }
            BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancelled()
            else -> listener?.onPurchaseError()
        }
    }

    private fun querySkuDetails(skuList: List<String>, result: (List<SkuDetails>?) -> Unit) {
        // Every query is for subscriptions. Any non-OK code becomes null, so callers only check
        // for null.
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            result(if (billingResult.responseCode == BillingResponseCode.OK) skuDetailsList else null)
        }
    }

    /**
     * The first purchased plan becomes the active one; no purchase clears it. Purchases not yet
     * acknowledged are acknowledged, each reported through onAcknowledgeResult.
     */
    private fun savePurchases(purchases: List<Purchase>) {
        // Pending purchases are dropped here, so they neither set a plan nor get acknowledged.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Only the first SKU of the first purchased entry counts, so with two purchased plans the
        // one listed first wins. An empty list gives null, and putString with null removes the
        // key.
        PreferenceStore.instance.putValue("ACTIVE_SKU", purchased.firstOrNull()?.skus?.firstOrNull())
        (activity.application as SnowApplication).loadSubscriptionState()
        for (purchase in purchased.filter { !it.isAcknowledged }) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Each callback captures its own purchase, so onAcknowledgeResult reports the token
            // its result belongs to.
            billingClient.acknowledgePurchase(params) { billingResult ->
                listener?.onAcknowledgeResult(purchase.purchaseToken, billingResult.responseCode)
            }
        }
    }
}
