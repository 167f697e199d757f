/*
 * Checks what happens when plan purchases cannot complete. The splash's plan buttons and the
 * upgrade screen's plan dialog each log failures as onSubscriptionFailed lines, which the tests
 * count. Neither route may leave an active plan in SnowApplication. The second test also checks
 * that the dialog labels carry prices only for plans whose details were stored.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.android.billingclient.api.SkuDetails
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SplashInApp
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade.SubsriptionFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * Read on each use; this is the app instance whose flags loadSubscriptionState sets.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SnowApplication

    @After
    fun tearDown() {
        FirebaseFirestore.getInstance().terminate()
    }

    /**
     * Counts log lines under tag whose message is exactly "onSubscriptionFailed: ", trailing space
     * included, so each failed purchase adds one.
     */
    private fun failures(tag: String) = ShadowLog.getLogsForTag(tag).count { it.msg == "onSubscriptionFailed: " }

    private fun sku(id: String, price: String) =
        SkuDetails("""{"productId":"$id","type":"subs","price":"$price","price_amount_micros":1,"price_currency_code":"USD"}""")

    @Test
    fun splashPlanButtonsEndInPurchaseErrorAndAppStaysUnpaid() {
        val splash = Robolectric.buildActivity(SplashInApp::class.java).setup().get()
        for (id in listOf(R.id.btnVipMonthly, R.id.btnAll3Months, R.id.btnAll6Months)) {
            splash.findViewById<View>(id).performClick()
        }
        // The wait ends once three failures are logged, one per button clicked.
        idleUntil { failures("SplashInApp") == 3 }

        assertEquals(3, failures("SplashInApp"))
        assertNull(app.activeSku)
        assertFalse(app.isSubscribed)
    }

    @Test
    fun upgradePlanDialogShowsStoredPricesAndBuysCheckedPlan() {
        // Prices are stored for only two VIP plans (plus all_monthly), so the six-month and yearly
        // rows get none.
        PreferenceStore.instance.putValue("SKU_DETAILS_LIST_JSON", Gson().toJson(listOf(
            sku("unlock_vip_monthly", "$4.99"), sku("unlock_vip_3months", "$12.99"), sku("all_monthly", "$7.99")
        )))
        val home = launchHome().get()
        home.openPremiumScreen()
        idleUntil { home.screens().any { it is SubsriptionFragment } }
        val vipButton = home.screens().filterIsInstance<SubsriptionFragment>().single().requireView()
            .findViewById<View>(R.id.vipButton)

        vipButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Rows with a stored price carry it after the label, and the others show the label alone.
        assertEquals(
            listOf("Monthly $4.99 ", "Three Months $12.99", "Six Months", "Yearly"),
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        )
        // Index 2 is Six Months, whose id is logged under logggposs before the purchase fails.
        list.setItemChecked(2, true)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idleUntil { failures("SubsriptionFragment") == 1 }
        assertEquals("unlock_vip_6months", ShadowLog.getLogsForTag("logggposs").last().msg)
        assertEquals(1, failures("SubsriptionFragment"))
        assertNull(app.activeSku)

        vipButton.performClick()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        // Reopening the dialog and pressing the negative button only dismisses it.
        second.getButton(BUTTON_NEGATIVE).performClick()
        idleUntil { !second.isShowing }
        assertFalse(second.isShowing)
    }
}
