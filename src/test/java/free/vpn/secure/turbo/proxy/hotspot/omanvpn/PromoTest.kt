/*
 * Robolectric tests for entering a promo code on the guest screen. Each test seeds a document in
 * the Firestore "promo" collection with optional from and to timestamps, types the code and clicks
 * apply, then runs the main looper until the screen finishes or shows an error. The tests check
 * the three promo preferences, the application's promo and subscription flags after
 * loadSubscriptionState, and the promo text on a freshly launched home fragment. Firestore is
 * terminated after each test, so the next one starts from an empty store.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.view.View
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.GuestActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PromoTest {
    private val app get() = RuntimeEnvironment.getApplication() as SnowApplication
    private val prefs get() = PreferenceStore.preferences!!
    /**
     * Whole seconds, the unit Timestamp takes. Preferences hold milliseconds, so the checks
     * multiply by 1000: now - 60 is expected as (now - 60) * 1000.
     */
    private val now = System.currentTimeMillis() / 1000
    private val day = 86_400L

    @After
    fun tearDown() {
        FirebaseFirestore.getInstance().terminate()
    }

    /**
     * A null bound leaves that key out of the document instead of storing null, so
     * seedPromo("NOFROM", null, t) writes only "to". set replaces any document already under the
     * code.
     */
    private fun seedPromo(code: String, from: Long?, to: Long?) {
        FirebaseFirestore.getInstance().collection("promo").document(code)
            .set(listOfNotNull(from?.let { "from" to Timestamp(it, 0) }, to?.let { "to" to Timestamp(it, 0) }).toMap())
    }

    /**
     * Shares the standard apply's name but takes a String, so guest.apply("SUMMER") resolves here
     * and types the code, then clicks apply.
     */
    private fun GuestActivity.apply(code: String) {
        findViewById<TextView>(R.id.promoCodeInput).text = code
        findViewById<View>(R.id.applyPromoButton).performClick()
    }

    /**
     * Null until the layout shows an error, which makes it the wait condition for rejected codes.
     */
    private val GuestActivity.error get() = findViewById<TextInputLayout>(R.id.promoCodeLayout).error?.toString()

    @Test
    fun validCodeSavesPromoAndOpensHomeWithPaidServers() {
        seedPromo("SUMMER", now - 60, now + day)
        val guest = Robolectric.buildActivity(GuestActivity::class.java).setup().get()
        guest.apply("SUMMER")
        // Finishing is the sign the lookup succeeded. idleUntil gives up silently after 10 s,
        // which leaves the failure to the assertions below.
        idleUntil { guest.isFinishing }

        assertEquals((now - 60) * 1000, prefs.getLong("VALID_FROM", 0))
        assertEquals((now + day) * 1000, prefs.getLong("VALID_TO", 0))
        assertTrue(prefs.getBoolean("IS_PROMO_MODE_ENABLED", false))
        val snackbar = guest.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(guest.getString(R.string.promo_applied), snackbar.text.toString())
        // Reading nextStartedActivity takes the intent off Robolectric's queue, and the assertNull
        // at the end of this test depends on that.
        assertEquals(SnowHomeActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
        assertTrue(app.isPromoActive && app.isSubscribed)

        val promoText = launchHome().get().homeFragment().binding.promoText
        assertEquals(View.VISIBLE, promoText.visibility)
        // The expected text is formatted in the JVM's default time zone with English month names,
        // as the screen must show it.
        val expiry = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH).format(Date((now + day) * 1000))
        assertEquals("Promo validity : $expiry", promoText.text.toString())

        // A window that ended a day ago must be refused, even after a code has already been
        // applied in this test.
        seedPromo("PAST", now - 2 * day, now - day)
        val later = Robolectric.buildActivity(GuestActivity::class.java).setup().get()
        later.apply("PAST")
        idleUntil { later.error != null }
        assertNull(shadowOf(guest).nextStartedActivity)
    }

    @Test
    fun failedCodesShowTheirMessageClearPromoAndReloadState() {
        // Each document breaks one rule: no from, no to, a window in the past, or a window in the
        // future.
        seedPromo("NOFROM", null, now + day)
        seedPromo("NOTO", now - day, null)
        seedPromo("PAST", now - 2 * day, now - day)
        seedPromo("FUTURE", now + day, now + 2 * day)
        val guest = Robolectric.buildActivity(GuestActivity::class.java).setup().get()
        // An empty code gets its own message. A document missing a bound and a code with no
        // document share the admin error. A past or future window gives the invalid message.
        val expected = listOf(
            "" to R.string.promo_empty, "NOFROM" to R.string.promo_admin_error,
            "NOTO" to R.string.promo_admin_error, "UNKNOWN" to R.string.promo_admin_error,
            "PAST" to R.string.invalid_promo, "FUTURE" to R.string.invalid_promo
        )
        for ((code, message) in expected) {
            // An active promo is set up again before every code, so each failure must clear it by
            // itself. The assertTrue below proves the reset took effect.
            PreferenceStore.instance.putValue("VALID_FROM", (now - day) * 1000)
            PreferenceStore.instance.putValue("VALID_TO", (now + day) * 1000)
            PreferenceStore.instance.putValue("IS_PROMO_MODE_ENABLED", true)
            app.loadSubscriptionState()
            assertTrue(app.isPromoActive)

            guest.apply(code)
            idleUntil { guest.error != null }

            // The code is the assertion message, so a failure names which entry broke.
            assertEquals(code, guest.getString(message), guest.error)
            // The keys must be removed, not merely set to false or zero.
            for (key in listOf("VALID_FROM", "VALID_TO", "IS_PROMO_MODE_ENABLED")) assertFalse(code, prefs.contains(key))
            assertFalse(code, app.isPromoActive || app.isSubscribed)
            assertFalse(guest.isFinishing)
        }
    }

    @Test
    fun savedPromoWindowThatHasPassedIsNotActive() {
        // A window that ended a day ago, with the mode still enabled, must load as inactive, with
        // no expiry and a hidden promo text.
        PreferenceStore.instance.putValue("VALID_FROM", (now - 2 * day) * 1000)
        PreferenceStore.instance.putValue("VALID_TO", (now - day) * 1000)
        PreferenceStore.instance.putValue("IS_PROMO_MODE_ENABLED", true)
        app.loadSubscriptionState()

        assertFalse(app.isPromoActive)
        assertFalse(app.isSubscribed)
        assertNull(app.promoExpiry)
        assertEquals(View.GONE, launchHome().get().homeFragment().binding.promoText.visibility)
    }
}
