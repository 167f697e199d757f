/*
 * Writes single keys to one SharedPreferences file through the shared instance. Every write goes
 * through edit, which applies the change asynchronously and drops it if init has not yet set
 * preferences.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, kept under the package name. Null until init has run.
 */
class PreferenceStore private constructor() {

    fun putValue(key: String, value: Long?) {
        // Null removes the key instead of storing a value, so later getLong calls fall back to
        // their default.
        edit { if (value == null) remove(key) else putLong(key, value) }
    }

    fun putValue(key: String, value: Boolean) {
        edit { putBoolean(key, value) }
    }

    fun putValue(key: String, value: String?) {
        edit { putString(key, value) }
    }

    fun clearPromoState() {
        edit {
            remove("VALID_FROM")
            remove("VALID_TO")
            remove("IS_PROMO_MODE_ENABLED")
        }
    }

    /**
     * Builds one editor, runs the change on it and applies it once, so several removals, as in
     * clearPromoState, land together.
     */
    private fun edit(change: SharedPreferences.Editor.() -> Unit) {
        preferences?.edit()?.apply {
            change()
            apply()
        }
    }

    companion object {
        val instance = PreferenceStore()

        var preferences: SharedPreferences? = null
            private set

        fun init(context: Context) {
            preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }
}
