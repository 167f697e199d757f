/*
 * Shows the in-app purchase screen: plan buttons start billing flows through InAppHelper, and this
 * activity gets the billing results back as its PurchaseListener. onCreate sets the layout first,
 * then wires views, billing and ads, since the view lookups need the inflated layout. Billing
 * connects asynchronously and queries existing purchases once connected. A successful
 * acknowledgement re-queries purchases and restarts the screen with a toast. The Home button opens
 * SnowHomeActivity and finishes this one.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.AppUtils
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.InAppHelper
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication

import java.util.LinkedHashMap

/**
 * Splash screen offering plan purchases; reacts to billing events through the InAppHelper.PurchaseListener
 * callbacks.
 */
class SplashInApp : BaseActivity(), InAppHelper.PurchaseListener {
    private var snowApplication: SnowApplication? = null
    /**
     * Set to this activity in onCreate; finishWithRestart uses it to finish and relaunch the same
     * screen.
     */
    private var hostActivity: SplashInApp? = null
    private var billingManager: InAppHelper? = null
    private val tag = "SplashInApp"

    private val monthlyPlans = arrayOf("Monthly")
    private val subscriptionPlans = arrayOf("Monthly", "Three Months", "Six Months","Yearly")
    private val subscriptionPeriods = arrayOf("Monthly", "Three Months", "Six Months", "Yearly")
    private val removeAdsSkus = arrayOf("remove_ads_monthly")
    private val vipSkus = arrayOf("unlock_vip_monthly", "unlock_vip_3months", "unlock_vip_6months", "unlock_vip_yearly")
    private val allAccessSkus = arrayOf("all_monthly", "all_3months", "all_6months", "all_yearly")
    private val adPlacementId = "YOUR_GAME_ID"
    private val interstitialAdUnitKey = "Android_Interstitial"

    /**
     * Maps view ids to views already found, so findCachedView looks each id up only once after it
     * resolves.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun onHomeButtonClick(view: View) {
        openHome()
    }

    /**
     * Finishes first and then starts the activity's own launch intent, so a fresh copy of this
     * screen replaces the current one after a purchase.
     */
    private fun finishWithRestart() {
        Toast.makeText(hostActivity, "Subscription Successfully done", Toast.LENGTH_SHORT).show()
        hostActivity?.finish()
        hostActivity?.intent?.let {
            startActivity(it)
        }
    }

    private fun openHome() {
        startActivity(Intent(this, SnowHomeActivity::class.java))
        finish()
    }

    private fun setupViews() {
        // Plan purchase buttons
        findCachedView(R.id.btnVipMonthly)?.setOnClickListener { onUnlockMonthlyClick(it) }
        findCachedView(R.id.btnAll3Months)?.setOnClickListener { onAll3MonthsClick(it) }
        findCachedView(R.id.btnAll6Months)?.setOnClickListener { onAll6MonthsClick(it) }

        billingManager = InAppHelper(this)
        // Purchases are queried only from the callback after a successful connection; on failure
        // no query is made here.
        billingManager?.startConnection { connected ->
            if (connected) {
                billingManager?.queryPurchases()
            }
        }
        billingManager?.setListener(this)
        getAdsManager()?.logTestMessage()
    }

    private fun onUnlockMonthlyClick(view: View) {
        Log.d("logggposs", "unlock_vip_monthly")
        billingManager?.purchase("unlock_vip_monthly")
    }

    private fun onAll3MonthsClick(view: View) {
        billingManager?.purchase("all_3months")
    }

    private fun onAll6MonthsClick(view: View) {
        billingManager?.purchase("all_6months")
    }

    /**
     * Only logs; the screen reacts to purchases through onAcknowledgeResult.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        Log.d(tag, "onSubscriptionSuccess: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = this
        AppUtils.setFullScreen(this,true, false)
        setContentView(R.layout.splash_inapp)

        snowApplication = application as SnowApplication
        // Initialization completes asynchronously; the callback goes to onAdsInitialized, which
        // does nothing with the status.
        MobileAds.initialize(this) {
            onAdsInitialized(it)
        }

        // Must follow setContentView, since findCachedView resolves the plan buttons from the
        // inflated layout.
        setupViews()

        findViewById<Button>(R.id.button4).setOnClickListener { onHomeButtonClick(it) }
    }

    private fun onAdsInitialized(initializationStatus: InitializationStatus?) {
    }

    /**
     * Only a BillingResponseCode.OK acknowledgement refreshes purchases and restarts the screen;
     * other codes are just logged.
     */
    override fun onAcknowledgeResult(purchaseToken: String, responseCode: Int) {
        Log.d(tag, "onSubscriptionAcknowledge: $responseCode")
        if (responseCode == BillingResponseCode.OK) {
            Log.d(tag, "acknowledgePurchase: responseCode = $responseCode ")
            billingManager?.queryPurchases()
            finishWithRestart()
        }
    }

    fun showSplash() {
        startActivity(Intent(this, SplashInApp::class.java))
    }

    fun logTestMessage() {
        Log.d("logggposs", "byss")
    }

    override fun onPurchaseError() {
        Log.d(tag, "onSubscriptionFailed: ")
    }

    override fun onPurchaseCancelled() {
        Log.d(tag, "onSubsDialogCancelled: ")
    }

    /**
     * Returns the cached view when present, otherwise looks it up; a null lookup is not cached, so
     * a missing id is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
