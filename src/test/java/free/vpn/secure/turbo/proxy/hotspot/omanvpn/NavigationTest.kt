/*
 * Walks every route into and out of the home activity in one test. It covers the drawer items for
 * the upgrade, promo and server screens, openPremiumScreen, Up, opening and closing the drawer,
 * the reward toast, and the promo screen's back button. Robolectric only records started
 * activities, so the promo screen is built from its recorded intent at the end.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.GuestActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ServerListActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.home.HomeFragment
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade.SubsriptionFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @After
    fun tearDown() {
        FirebaseFirestore.getInstance().terminate()
    }

    @Test
    fun drawerAndHomeReachEveryScreenAndBack() {
        seedServer("oman-1", "free", 1_700_000_000)
        val home = launchHome().get()
        // The last entry is taken to be the screen now shown.
        fun screen() = home.screens().last()
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(screen() is HomeFragment)

        // performIdentifierAction runs the drawer's item listener as a tap would, and idleUntil
        // lets the navigation finish.
        menu.performIdentifierAction(R.id.nav_upgrade, 0); idleUntil { true }
        assertTrue(screen() is SubsriptionFragment)
        home.onSupportNavigateUp(); idleUntil { true }
        assertTrue(screen() is HomeFragment)

        menu.performIdentifierAction(R.id.nav_promo, 0)
        val promo = shadowOf(home).nextStartedActivity
        assertEquals(GuestActivity::class.java.name, promo.component!!.className)
        menu.performIdentifierAction(R.id.nav_servers, 0)
        // The server item acts only through a registered DialogHost; ServerListActivity is
        // expected to be started for a result.
        assertEquals(ServerListActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)

        home.openPremiumScreen(); idleUntil { true }
        assertTrue(screen() is SubsriptionFragment)

        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // A canvas of the drawer's size lets the decor view be drawn on every frame.
        val canvas = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        fun settle() = repeat(30) { // the drawer slides as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); home.window.decorView.draw(canvas)
        }
        drawer.openDrawer(GravityCompat.START); settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // hidePanel closes the drawer with an animation, so it only counts as closed after the
        // frames run.
        home.hidePanel(); settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        home.onRewardEarned()
        assertEquals(home.getString(R.string.reward_earned), ShadowToast.getTextOfLatestToast())

        val guest = Robolectric.buildActivity(GuestActivity::class.java, promo).setup().get()
        guest.findViewById<View>(R.id.backButton).performClick()
        // Back finishes the promo screen rather than navigating elsewhere.
        assertTrue(guest.isFinishing)
    }
}
