/*
 * Checks the start path under Robolectric. A server is seeded, the splash screen's button4 is
 * clicked, and the home screen opened from the recorded intent must show that server's name.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.widget.Button

import com.google.firebase.firestore.FirebaseFirestore

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SplashInApp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        // Ends the Firestore instance after each test so its work does not carry into the next
        // one.
        FirebaseFirestore.getInstance().terminate()
    }

    @Test
    fun splashHomeButtonOpensHomeWithServerFromStore() {
        seedServer("oman-1", "free", 1_700_000_000)
        val splash = Robolectric.buildActivity(SplashInApp::class.java).setup().get()
        splash.findViewById<Button>(R.id.button4).performClick()

        // Robolectric records the started intent instead of launching it, so the home screen is
        // built from that intent.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SnowHomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(SnowHomeActivity::class.java, next).setup().get()
        idleUntil()
        // The expected label is the seeded id prefixed with "Server ".
        assertEquals("Server oman-1", home.homeFragment().binding.root.text(R.id.serverName))
    }
}
