/*
 * Robolectric tests for choosing a server. Servers are seeded into the Firestore "servers"
 * collection and the home screen is launched. The selector is driven by clicking it and then
 * handing the home activity a RESULT_OK intent carrying SELECTED_SERVER_ID. The tests check which
 * server home restores, the row order, frames, signal icons and locks in the list, and the path a
 * chosen server takes: a rewarded-ad dialog, a confirm dialog or the upgrade screen, depending on
 * its plan type and the saved plan or promo. Each test ends by stopping the VPN and terminating
 * Firestore so no state reaches the next.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.FirebaseFirestore
import de.blinkt.openvpn.core.OpenVPNService

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ServerListActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade.SubsriptionFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ServersTest {
    /**
     * Holds the .ovpn files that seeded servers point to by file URI. JUnit deletes them after
     * each test.
     */
    @get:Rule val tmp = TemporaryFolder()

    @After
    fun tearDown() {
        // Stopping the VPN comes first, so its state broadcast is delivered within this test.
        stopVpnAndDeliverState()
        FirebaseFirestore.getInstance().terminate()
    }

    private val prefs = PreferenceStore.instance

    /**
     * Writes the sku and reloads the application's subscription state, so the next check sees the
     * new plan. promo() passes null.
     */
    private fun plan(sku: String?) {
        prefs.putValue("ACTIVE_SKU", sku)
        (RuntimeEnvironment.getApplication() as SnowApplication).loadSubscriptionState()
    }

    private fun promo() {
        // Milliseconds here, unlike PromoTest's seconds. The window runs from a minute ago to an
        // hour ahead.
        val now = System.currentTimeMillis()
        prefs.putValue("VALID_FROM", now - 60_000); prefs.putValue("VALID_TO", now + 3_600_000)
        prefs.putValue("IS_PROMO_MODE_ENABLED", true)
        plan(null)
    }

    /**
     * Writes a one-line config whose host uses the reserved .invalid domain, which never resolves,
     * and returns its file: URI for a server's url field.
     */
    private fun ovpnUrl() = tmp.newFile().apply { writeText("remote some.host.invalid 1194\n") }.toURI().toString()

    private fun SnowHomeActivity.shown() = homeFragment().binding.root.text(R.id.serverName)

    /**
     * The click must start an activity for result. If nothing was started, reading .intent
     * dereferences null and the test fails.
     */
    private fun SnowHomeActivity.openSelector(): Intent {
        findViewById<View>(R.id.serverSelector).performClick()
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    /**
     * Plays the selector's answer back as if the user had tapped that id, then runs one idle pass
     * so the home screen reacts.
     */
    private fun SnowHomeActivity.choose(id: String) {
        shadowOf(this).receiveResult(openSelector(), Activity.RESULT_OK, Intent().putExtra("SELECTED_SERVER_ID", id))
        idleUntil { true }
    }

    /** Allows the VPN in the system dialog; runs tasks only until connected, as the connected ripple never ends. */
    private fun SnowHomeActivity.allowVpn() {
        // The first idle pass lets the VPN consent request be started, so it can be answered on
        // the next line.
        idleUntil { true }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        // Stops after 10 s without failing; the caller's connection assertion then reports the
        // problem.
        while (OpenVPNService.connection == null && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
    }

    private fun list(intent: Intent) = Robolectric.buildActivity(ServerListActivity::class.java, intent).setup().get()

    /**
     * Without a measure and layout pass the RecyclerView has no children. A 2000 px square is laid
     * out so that every seeded row is bound.
     */
    private fun rows(list: ServerListActivity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.serverRecyclerView)
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        recycler.measure(spec, spec)
        recycler.layout(0, 0, 2000, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    @Test
    fun homeRestoresSavedServerOrFallsBackToLastFreeOfNewestFirst() {
        // A saved id that matches no document forces the fallback.
        prefs.putValue("id", "gone")
        seedServer("a", "free", 100); seedServer("p", "paid", 200); seedServer("b", "free", 300)
        val first = launchHome()
        assertEquals("Server a", first.get().shown()) // newest first: b, p, a
        first.pause().stop().destroy()
        // z is older than a, so it would now be the last free server, but the second launch must
        // keep a, which the first launch left saved.
        seedServer("z", "free", 50) // would be the free fallback now
        assertEquals("Server a", launchHome().get().shown())
    }

    @Test
    fun selectorListsServersNewestFirstAndReturnsTappedOne() {
        seedServer("a", "free", 100); seedServer("p", "paid", 200); seedServer("b", "free", 300)
        val intent = launchHome().get().openSelector()
        assertEquals(ServerListActivity::class.java.name, intent.component!!.className)
        val list = list(intent)
        val rows = rows(list)
        // Rows are ordered by createdAt descending: 300, 200, 100.
        assertEquals(listOf("Server b", "Server p", "Server a"), rows.map { it.text(R.id.serverName) })
        val frames = rows.map { shadowOf(it.findViewById<View>(R.id.serverLayout).background as GradientDrawable) }
        val blue = list.getColor(R.color.select_blue)
        // b and p get blue frames and a a red one, all with 3 px strokes. a is the server home
        // falls back to for this seeding.
        assertEquals(listOf(blue to 3, blue to 3, Color.RED to 3), frames.map { it.strokeColor to it.strokeWidth })
        // rows[1] is p. Tapping it must return p's id as RESULT_OK and finish the list.
        rows[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("p", shadowOf(list).resultIntent.getStringExtra("SELECTED_SERVER_ID"))
        assertTrue(list.isFinishing)
    }

    @Test
    fun rowsShowSignalByScoreAndLockPaidServersWithoutPromoOrVipOrAllPlan() {
        // Seeds s0 to s4 with createdAt 100 to 104 and score equal to the index. Newest first, the
        // scores read 4, 3, 2, 1, 0, which gives the five signal icons in that order.
        listOf("free", "paid", "free", "free", "vip").forEachIndexed { i, plan -> seedServer("s$i", plan, 100L + i, score = "$i") }
        val intent = launchHome().get().openSelector() // newest first: s4 ("4"), s3 .. s0
        val icons = rows(list(intent)).map { shadowOf(it.findViewById<ImageView>(R.id.signalImage).drawable).createdFromResId }
        val signal = listOf(R.drawable.ic_signal_4, R.drawable.ic_signal_3, R.drawable.ic_signal_2, R.drawable.ic_signal_1, R.drawable.ic_signal_0)
        assertEquals(signal, icons)
        // Builds a new list on every call, so each check sees the plan set just before it.
        fun locks() = rows(list(intent)).map { it.findViewById<View>(R.id.lockIcon).visibility == View.VISIBLE }
        // Row 3 is s1, the paid server, and row 0 is s4, the vip one.
        assertEquals(listOf(true, false, false, true, false), locks()) // "vip" and "paid" locked
        // A remove-ads plan leaves the paid server locked.
        plan("remove_ads_monthly"); assertTrue(locks()[3])
        // A vip plan unlocks the paid server, but the vip server s4 stays locked.
        plan("unlock_vip_3months"); assertEquals(listOf(true, false, false, false, false), locks())
        plan("all_yearly"); assertFalse(locks()[3])
        promo(); assertFalse(locks()[3])
        val list = list(intent)
        list.findViewById<View>(R.id.backButton).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun watchingRewardedAdConnectsToChosenFreeServer() {
        // Only b has a config file. n is the newest free server and a is the one home falls back
        // to, so choosing b is a real change.
        seedServer("a", "free", 100); seedServer("b", "free", 200, url = ovpnUrl()); seedServer("n", "free", 300)
        val home = launchHome().get()
        home.choose("b")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Watch Ads Or Go Premium", shadowOf(dialog).title)
        // Accepting the dialog is expected to lead through the ad to VPN consent, which allowVpn
        // answers.
        dialog.getButton(BUTTON_POSITIVE).performClick()
        home.allowVpn()
        assertEquals("Server b", OpenVPNService.connection?.profileName)
        assertEquals("Server b", home.shown())
    }

    @Test
    fun unknownIdOrCancelledAdDialogChangesNothing() {
        seedServer("a", "free", 100); seedServer("b", "free", 300, url = ovpnUrl())
        val home = launchHome().get()
        home.choose("gone")
        // Robolectric forgets dialogs between tests, so null means the unknown id opened none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        home.choose("b")
        // Cancelling must leave no consent request, no connection and the old server shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        assertNull(shadowOf(home).nextStartedActivityForResult) // no VPN permission asked
        assertNull(OpenVPNService.connection)
        assertEquals("Server a", home.shown())
    }

    @Test
    fun paidServerWithPromoConnectsThroughConfirmDialog() {
        // The promo is set before launching, so home reads it at start.
        promo()
        seedServer("a", "free", 100); seedServer("p", "paid", 200, url = ovpnUrl()); seedServer("n", "free", 300)
        val home = launchHome().get()
        home.choose("p")
        // The !! makes a missing confirm dialog fail the test. The dialog lives in the home
        // fragment's child fragment manager.
        val confirm = home.homeFragment().childFragmentManager.findFragmentByTag("confirmDialog")!!
        val connect = confirm.requireView().findViewById<Button>(R.id.positiveButton)
        assertEquals("Connect", connect.text.toString())
        connect.performClick()
        home.allowVpn()
        assertEquals("Server p", OpenVPNService.connection?.profileName)
    }

    @Test
    fun paidServerOpensUpgradeScreenUnlessVipOrAllPlan() {
        seedServer("a", "free", 100); seedServer("p", "paid", 200)
        val home = launchHome().get()
        // With no plan, a paid server must open the upgrade screen. Navigating up returns to home
        // for the next choice.
        home.choose("p") // unpaid
        assertTrue(home.screens().last() is SubsriptionFragment)
        home.onSupportNavigateUp(); idleUntil { true }
        for (sku in listOf("unlock_vip_yearly", "all_monthly")) {
            plan(sku)
            home.choose("p")
            val confirm = home.homeFragment().childFragmentManager.findFragmentByTag("confirmDialog")!!
            // Dismisses the confirm dialog, so the next choice in the loop starts from a clean
            // screen.
            confirm.requireView().findViewById<View>(R.id.negativeButton).performClick()
            idleUntil { true }
        }
        // A remove-ads plan does not count for paid servers, so the upgrade screen must open
        // again.
        plan("remove_ads_monthly")
        home.choose("p")
        assertTrue(home.screens().last() is SubsriptionFragment)
    }
}
