/*
 * Helpers shared by the Robolectric test classes. Waiting always means polling the main looper
 * with 20 ms pauses and a 10 s cap that ends quietly instead of failing. Server documents are
 * written through the same Firestore instance the app reads, so they must be seeded before a
 * screen loads them. The VPN teardown must run while the test's own broadcast receivers still
 * exist.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore

import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.home.HomeFragment

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [done] holds (at once by default), giving background work up to 10 s. */
fun idleUntil(done: () -> Boolean = { true }) {
    // The looper is idled before the first check, so the default condition makes exactly one idle
    // pass. At the cap the function returns without failing.
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** Seeds one server document the way the admin's store holds it. */
fun seedServer(id: String, plan: String, createdAt: Long, url: String? = null, score: String? = "2") {
    // set replaces any document with this id. createdAt is in seconds, score is a string that
    // defaults to "2", and the plan goes in "plantype".
    FirebaseFirestore.getInstance().collection("servers").document(id).set(
        mapOf(
            "title" to "Server $id", "region" to "Oman", "flagUrl" to null, "url" to url,
            "username" to "user-$id", "password" to "pass-$id",
            "createdAt" to Timestamp(createdAt, 0), "score" to score, "plantype" to plan
        )
    )
}

/**
 * Takes the stand-in VPN down and delivers its state broadcast at once: the broadcast manager
 * outlives the test, and a broadcast left pending would reach the next one and clear its state.
 */
fun stopVpnAndDeliverState() {
    // The order matters: stop the thread, flush the pending broadcast, then reset the service's
    // status.
    OpenVPNThread.stop()
    // Any sync broadcast that has receivers runs the pending ones first.
    LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(Intent("connectionState"))
    OpenVPNService.setDefaultStatus()
}

/**
 * setup() drives the activity through create, start, resume and visible. The extra idle pass lets
 * the loads posted during that run.
 */
fun launchHome(): ActivityController<SnowHomeActivity> =
    Robolectric.buildActivity(SnowHomeActivity::class.java).setup().also { idleUntil() }

/** The fragments of the home activity's navigation host; the last is the screen shown. */
fun SnowHomeActivity.screens(): List<Fragment> =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

/**
 * single() throws if there is no HomeFragment, or more than one, among the screens.
 */
fun SnowHomeActivity.homeFragment(): HomeFragment = screens().filterIsInstance<HomeFragment>().single()

/**
 * Throws if the id is not found under this view.
 */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
