/*
 * Runs the home screen's connect button end to end under Robolectric. Each test seeds one free
 * server whose .ovpn comes from a loopback HTTP server, taps the button and answers the confirm
 * dialog. It then checks the downloaded file, the OpenVPNService connection, toasts and the
 * button's look. Waits combine idleUntil with manual 16 ms frames because Choreographer is paused,
 * and settle covers outcomes that must not happen. tearDown stops any VPN, Firestore and the HTTP
 * server so tests share nothing.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button

import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer

import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnConnection

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.dialog.ConfirmDialogFragment
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.home.HomeFragment
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade.SubsriptionFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Maps a request path to its body; paths absent from it get a 404.
     */
    private val served = HashMap<String, String>()
    /**
     * Port 0 lets the system pick a free port on the loopback address, and openHome reads it back
     * from http.address.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = served[exchange.requestURI.path]?.toByteArray()
            // A length of -1 sends the 404 with no body, while a 200 carries exactly the body's
            // byte count.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    private lateinit var home: SnowHomeActivity
    /**
     * Read again on each use, so after navigating away and back the test sees the current
     * HomeFragment.
     */
    private val fragment get() = home.homeFragment()
    /**
     * The downloaded config is expected under the seeded server id, s1, in the app's files
     * directory.
     */
    private val ovpnFile get() = File(home.filesDir, "s1.ovpn")

    // The connected look loops its animators forever, which would keep an unpaused Choreographer
    // (and so idle()) busy for good; frames run here one at a time, as the clock is moved on.
    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        ShadowVpnService.setPrepareResult(null) // VPN permission already granted (Robolectric's default asks)
    }

    @After
    fun tearDown() {
        stopVpnAndDeliverState()
        FirebaseFirestore.getInstance().terminate()
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        http.stop(0)
    }

    /** Opens the home screen on one free server whose .ovpn is served at [path] (404 when not [serve]d). */
    private fun openHome(path: String = "/s1.ovpn", serve: String? = OVPN) {
        // With serve null nothing is mapped, so the URL answers 404.
        if (serve != null) served[path] = serve
        // The URL points at this test's own server: the chosen port, then the path, /s1.ovpn by
        // default.
        seedServer("s1", "free", 1_700_000_000, "http://${http.address.address.hostAddress}:${http.address.port}$path")
        home = launchHome().get()
    }

    /** Robolectric's active network counts as internet; without Wi-Fi, cellular or Ethernet it does not. */
    private fun dropInternet() {
        val cm = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /** idleUntil, moving the clock on by one frame per round so layout and animations advance. */
    private fun await(done: () -> Boolean) {
        // frame always returns false, so every round that is not yet done moves the clock 16 ms
        // and asks again. If idleUntil returns without done(), the assert fails the test.
        idleUntil { done() || frame() }
        assertTrue(done())
    }

    private fun frame(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return false
    }

    /**
     * Null while no confirm dialog is attached to the home fragment.
     */
    private fun dialog() = fragment.childFragmentManager.findFragmentByTag("confirmDialog") as ConfirmDialogFragment?

    /** Taps the home button and returns the confirm dialog's view. */
    private fun tapStart(): View {
        fragment.binding.btnStartVpn.performClick()
        await { dialog() != null }
        // The await above has already asserted that the dialog exists.
        return dialog()!!.requireView()
    }

    private fun View.press(id: Int) {
        findViewById<Button>(id).performClick()
        // Every button is expected to dismiss the dialog, so the wait is for it to go.
        await { dialog() == null }
    }

    /** Lets posted work run when waiting for something that must not happen. */
    private fun settle() = repeat(10) { frame(); Thread.sleep(20) }

    @Test
    fun homeButtonConnectsAndDisconnects() {
        openHome()
        val b = fragment.binding
        tapStart().press(R.id.negativeButton)
        settle()
        assertNull(OpenVPNService.connection)

        val confirm = tapStart()
        // The positive label follows the state: Connect while disconnected, Disconnect while
        // connected.
        assertEquals("Connect", confirm.text(R.id.positiveButton))
        confirm.press(R.id.positiveButton)
        await { b.statusText.text == home.getString(R.string.disconnect) }
        assertEquals(OVPN, ovpnFile.readText())
        // Host and port come from the remote line of OVPN. The profile name and user come from the
        // seeded server s1.
        assertEquals(VpnConnection("vpn.test", 1195, "Server s1", "user-s1"), OpenVPNService.connection)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.ripple.visibility, b.ripple2.visibility))

        val stop = tapStart()
        assertEquals("Disconnect", stop.text(R.id.positiveButton))
        stop.press(R.id.positiveButton)
        // A null status means the service has stopped.
        await { OpenVPNService.getStatus() == null }
        assertNull(OpenVPNService.connection)
        assertEquals(home.getString(R.string.connect), b.statusText.text)
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.ripple.visibility, b.ripple2.visibility))
    }

    @Test
    fun interstitialShowsBeforeDialogUnlessAdFree() {
        openHome()
        // Counts interstitial show logs under the Appodeal tag.
        val shown = { ShadowLog.getLogsForTag("Appodeal").count { it.msg.startsWith("showing ad types 3 ") } }
        tapStart().press(R.id.negativeButton)
        assertEquals(1, shown())

        // remove_ads_monthly makes isAdFree true once loadSubscriptionState runs, so the second
        // tap shows no ad.
        PreferenceStore.instance.putValue("ACTIVE_SKU", "remove_ads_monthly")
        (home.application as SnowApplication).loadSubscriptionState()
        tapStart().press(R.id.negativeButton)
        assertEquals(1, shown())
    }

    @Test
    fun noInternetToastsAndDownloadsNothing() {
        openHome()
        dropInternet()
        tapStart().press(R.id.positiveButton)
        // Nothing can be awaited for a download that must not happen, so settle runs before the
        // checks.
        settle()
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast())
        assertFalse(ovpnFile.exists())
        assertNull(OpenVPNService.connection)
    }

    @Test
    fun failedDownloadToastsAndResetsLook() {
        openHome(serve = null)
        tapStart().press(R.id.positiveButton)
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please try another server", ShadowToast.getTextOfLatestToast())
        assertNull(OpenVPNService.connection)
        val b = fragment.binding
        assertTrue(b.btnStartVpn.isEnabled)
        // The button is back to its off drawable and stays enabled, ready for another try.
        assertEquals(R.drawable.ic_vpn_off, shadowOf(b.btnStartVpn.drawable).createdFromResId)
        assertEquals(
            listOf(View.GONE, View.GONE, View.GONE),
            listOf(b.progressRing.visibility, b.ripple.visibility, b.ripple2.visibility)
        )
    }

    @Test
    fun vpnPermissionDeniedStopsAndGrantedConnects() {
        openHome()
        // A non-null prepare intent makes the app ask for VPN permission through
        // startActivityForResult.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tapStart().press(R.id.positiveButton)
        val denied = shadowOf(home).nextStartedActivityForResult.intent
        // Cancelling the request ends the attempt before any download.
        shadowOf(home).receiveResult(denied, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.binding.progressRing.visibility)
        assertEquals(home.getString(R.string.connect), fragment.binding.statusText.text)
        assertFalse(ovpnFile.exists())
        assertNull(OpenVPNService.connection)

        // The prepare result is still set, so the app asks again, and this time the request is
        // granted.
        tapStart().press(R.id.positiveButton)
        val granted = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(granted, Activity.RESULT_OK, null)
        await { OpenVPNService.connection != null }
        assertEquals("Server s1", OpenVPNService.connection?.profileName)
    }

    @Test
    fun connectionMadeWhileOnAnotherScreenShowsOnReturn() {
        openHome()
        home.openPremiumScreen()
        await { home.screens().last() is SubsriptionFragment }
        // Starts the VPN directly while the home fragment is off screen, so the fragment must pick
        // up the state when it is shown again.
        OpenVpnApi.startVpn(home, OVPN, "Server s1", "user-s1", "pass-s1")
        home.onSupportNavigateUp()
        await { home.screens().last() is HomeFragment }
        val b = fragment.binding
        await { b.statusText.text == home.getString(R.string.disconnect) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.ripple.visibility, b.ripple2.visibility))
    }

    @Test
    fun configWithoutRemoteIsRefused() {
        // A config with no remote line still downloads, but connects nothing.
        openHome(serve = "client\ndev tun\n")
        tapStart().press(R.id.positiveButton)
        await { ovpnFile.exists() }
        settle()
        assertNull(OpenVPNService.connection)
        // The dialog still offers Connect, so the app does not treat itself as connected.
        assertEquals("Connect", tapStart().text(R.id.positiveButton))
    }

    /**
     * The remote vpn.test 1195 line is what homeButtonConnectsAndDisconnects expects back in the
     * VpnConnection.
     */
    companion object {
        // The host is never dialled: the stand-in engine only records it.
        const val OVPN = "client\ndev tun\nremote vpn.test 1195\nauth-user-pass\n"
    }
}
