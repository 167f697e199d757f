/*
 * Lets a guest unlock the app with a promo code by checking it against a Firestore document and
 * comparing that document's from/to timestamps with the server's own clock. Control passes down a
 * chain of callbacks: onApplyPromoClicked, then checkPromoCode, then fetchPromo, then
 * validatePromoPeriod, then fetchServerTime. Each step reports a status string, "SUCCESS" or
 * "FAILED", back up the chain. On success the validity window and promo flag are saved to
 * PreferenceStore and the home screen opens. On failure the promo state is cleared and the message
 * is shown on the input field.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.AppUtils
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.PreferenceStore
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.PromoModel

class GuestActivity:BaseActivity() {

    private val tag = "UserActivity"

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity forward and drops the activities
     * above it. Finishing this screen afterwards keeps Back from returning to the promo form.
     */
    private fun goToHomeScreen() {

        val intent = Intent(this, SnowHomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun setupClickListeners() {
        findCachedView(R.id.backButton)?.setOnClickListener {

            onBackPressed()

        }
        findCachedView(R.id.applyPromoButton)?.setOnClickListener {

            onApplyPromoClicked(it)

        }
    }

    /**
     * The earlier error is cleared and the progress bar shown before the asynchronous check
     * starts, and all later UI updates run inside the callback. On either outcome the application
     * then reloads its subscription state, so a promo that was just saved or cleared takes effect.
     */
    private fun onApplyPromoClicked(button: View?) {
        button?.let { view -> with(AppUtils) { view.hideKeyboard() } }
        (findCachedView(R.id.promoCodeLayout) as TextInputLayout?)?.setError(null)
        showProgress()
        val promoCode = (findCachedView(R.id.promoCodeInput) as TextInputEditText?)?.text?.toString()
        checkPromoCode(promoCode) { status, allowAppAccess, fromTimeMillis, toTimeMillis, msg ->
            if (status == "SUCCESS") {
                hideProgress()
                if (allowAppAccess) {
                    PreferenceStore.instance.putValue("VALID_FROM", fromTimeMillis)
                    PreferenceStore.instance.putValue("VALID_TO", toTimeMillis)
                    PreferenceStore.instance.putValue(
                        "IS_PROMO_MODE_ENABLED",
                        true
                    )

                    (findCachedView(R.id.promoCodeLayout) as TextInputLayout?)?.setError(null)

                    // A null message becomes an empty snackbar text, and the snackbar is shown
                    // just before this activity finishes.
                    Snackbar.make(
                        findCachedView(R.id.rootLayout) as ConstraintLayout,
                        msg ?: "",
                        Snackbar.LENGTH_LONG
                    ).show()

                    goToHomeScreen()
                } else {
                    PreferenceStore.instance.clearPromoState()
                    (findCachedView(R.id.promoCodeLayout) as TextInputLayout?)?.error = msg
                }
            } else if (status == "FAILED") {
                hideProgress()
                PreferenceStore.instance.clearPromoState()
                (findCachedView(R.id.promoCodeLayout) as TextInputLayout?)?.error = msg
            }
            (application as SnowApplication).loadSubscriptionState()
        }
    }

    /**
     * An empty or null code fails at once with promo_empty and makes no Firestore call. Every
     * FAILED result carries false and null bounds, and only a period that passes validation
     * reports true.
     */
    private fun checkPromoCode(
        promoCode: String?,
        result: (status: String?, isValid: Boolean, fromTimeMillis: Long?, toTimeMillis: Long?, msg: String?) -> Unit
    ) {

        if (promoCode.isNullOrEmpty()) {
            result("FAILED", false, null, null, (getString(R.string.promo_empty)))
            return
        }

        // A missing promo document still succeeds in fetchPromo, with null from and to, so such a
        // code reaches validatePromoPeriod and gets the promo_admin_error message.
        fetchPromo(promoCode) { status, promoModel ->
            if (status == "SUCCESS") {
                promoModel?.let { promo ->
                    validatePromoPeriod(
                        promo.from,
                        promo.to
                    ) { status, isValidPeriod, fromTimeMillis, toTimeMillis, msg ->
                        if (status == "SUCCESS") {
                            if (isValidPeriod) {
                                result(
                                    "SUCCESS",
                                    true,
                                    fromTimeMillis,
                                    toTimeMillis,
                                    (getString(R.string.promo_applied))
                                )
                            } else {
                                // outside the promo period
                                result(
                                    "FAILED",
                                    false,
                                    null,
                                    null,
                                    (getString(R.string.invalid_promo))
                                )
                            }
                        } else if (status == "FAILED") {
                            result(
                                "FAILED",
                                false,
                                null,
                                null,
                                msg
                            )
                        }
                    }
                }
            } else if (status == "FAILED") {
                // A failed Firestore read shows the same invalid_promo message as a code used
                // outside its period.
                result(
                    "FAILED",
                    false,
                    null,
                    null,
                    (getString(R.string.invalid_promo))
                )
            }
        }
    }

    /**
     * If either bound is null the check fails immediately with promo_admin_error and the server is
     * never contacted. Otherwise the bounds are compared with Firestore's server time, so the
     * device clock plays no part in the decision.
     */
    private fun validatePromoPeriod(
        from: Timestamp?,
        to: Timestamp?,
        result: (status: String?, isValidPeriod: Boolean, fromTimeMillis: Long?, toTimeMillis: Long?, msg: String?) -> Unit
    ) {

        if ((from) == null) {
            //admin mistake
            result(
                "FAILED", false, null, null,
                (getString(R.string.promo_admin_error))
            )
        } else if ((to) == null) {
            //admin mistake
            result(
                "FAILED", false, null, null,
                (getString(R.string.promo_admin_error))
            )
        } else {
            fetchServerTime { status, serverTime ->
                if (status == "SUCCESS") {
                    serverTime?.let { serverTimeNotNull ->
                        val fromTimeMillis = (from.seconds * 1000)
                        val serverTimeMillis = serverTimeNotNull.seconds * 1000
                        val toTimeMillis = (to.seconds * 1000)
                        if (
                            fromTimeMillis <= serverTimeMillis
                            &&
                            serverTimeMillis <= toTimeMillis
                        ) {
                            (result(
                                "SUCCESS",
                                true,
                                fromTimeMillis,
                                toTimeMillis,
                                (getString(R.string.promo_applied))
                            ))
                        } else {
                            (result(
                                "FAILED",
                                false,
                                null,
                                null,
                                (getString(R.string.invalid_promo))
                            ))
                        }
                    }
                } else if (status == "FAILED") {
                    result(
                        "FAILED",
                        false,
                        null,
                        null,
                        (getString(R.string.invalid_promo))
                    )
                }
            }
        }
    }

    /**
     * The code string is used directly as the document ID in the promo collection, so only an
     * identically spelled ID matches. A synchronous exception and an asynchronous read failure
     * both report FAILED with a null model.
     */
    private fun fetchPromo(
        promoCode: String?,
        result: (status: String?, promoModel: PromoModel?) -> Unit
    ) {
        promoCode ?: return
        try {
            val db = FirebaseFirestore.getInstance()
            val promoColRef = db.collection("promo")
            val docRef = promoColRef.document(promoCode)
            docRef.get()
                .addOnSuccessListener { promo ->
                    val from = promo.get("from") as Timestamp?
                    val to = promo.get("to") as Timestamp?
                    result("SUCCESS", PromoModel(from, to))
                }
                .addOnFailureListener {
                    print("mydata" + it.message)
                    result("FAILED", null)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            result("FAILED", null)
            print("mydata" + e.message)
        }
    }

    /**
     * Gets the current time by writing a server-timestamp placeholder into serverTime/currentTime
     * and then watching that document for the resolved value.
     */
    private fun fetchServerTime(
        result: (status: String?, timestamp: Timestamp?) -> Unit
    ) {
        try {
            val db = FirebaseFirestore.getInstance()
            val serverTimeDocRef = db.collection("serverTime").document("currentTime")
            // write the server's time into the document, then read it back
            serverTimeDocRef.set(mapOf("time" to FieldValue.serverTimestamp()))
                .addOnSuccessListener {
                    var registration: ListenerRegistration? = null
                    // A snapshot whose time field is still null is skipped by the let chain, and
                    // the listener keeps waiting for a later snapshot that carries the server's
                    // Timestamp.
                    registration = serverTimeDocRef.addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            result("FAILED", null)
                            return@addSnapshotListener
                        }
                        snapshot?.data?.let { timeData ->
                            (timeData["time"] as Timestamp?)?.let { currentTime ->
                                // one reading is enough: later writes must not re-run this try
                                registration?.remove()
                                result("SUCCESS", currentTime)
                            }
                        }
                    }
                }.addOnFailureListener {
                    reportFailure(result, it)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            result("FAILED", null)
            print("mydata" + e.message)
        }
    }

    private fun reportFailure(

        result: (status: String?, timestamp: Timestamp?) -> Unit,
        e: Exception
    ) {

        result("FAILED", null)
    }

    /**
     * The bar is faded by alpha rather than removed, so it keeps its place in the layout in both
     * states.
     */
    fun hideProgress() {
        findCachedView(R.id.progressBar)?.animate()?.alpha(0f)
    }

    fun showProgress() {
        findCachedView(R.id.progressBar)?.animate()?.alpha(1f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        setupClickListeners()
    }

    /**
     * Caches findViewById results by ID so that repeated lookups skip the view-tree search. A null
     * result is looked up again on the next call, because getOrPut treats a null value as missing.
     */
    private val viewCache = mutableMapOf<Int?, View?>()

    fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }
}
