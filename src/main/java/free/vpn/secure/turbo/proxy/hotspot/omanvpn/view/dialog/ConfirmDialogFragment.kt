/*
 * Shows a two-button confirmation dialog that reports taps to an AccessCallback set through
 * setListener. onCreateView reads the positive label from the arguments. onViewCreated then wires
 * both buttons through findCachedView, which caches findViewById results until onDestroyView
 * clears them.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.AccessCallback
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.BaseActivity

class ConfirmDialogFragment : DialogFragment(), BaseActivity.DialogHost {
    private var baseActivity: BaseActivity? = null
    private var listener: AccessCallback? = null
    private var app: SnowApplication? = null


    /**
     * Starts as "Connect" and is replaced in onCreateView when the arguments hold
     * DIALOG_POSITIVE_BTN, before setupButtons reads it.
     */
    var dialogPostiveBtn: String = "Connect"
    @JvmField
    var viewCache: MutableMap<Int, View?> = LinkedHashMap()

    fun setListener(callback: AccessCallback?) {
        listener = callback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)

        // The dialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        if (dialog != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        val args = arguments
        if (args != null) {
            dialogPostiveBtn = args.getString("DIALOG_POSITIVE_BTN", dialogPostiveBtn)
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        // The cast of application assumes it is a SnowApplication and throws otherwise.
        if (activity is BaseActivity) {
            baseActivity = activity as BaseActivity
            app = baseActivity?.application as SnowApplication
        }


        (findCachedView(R.id.positiveButton) as Button?)?.text = dialogPostiveBtn
        // The listener is read at click time, so one set after the view is built still gets the
        // taps, and none set means the taps do nothing.
        findCachedView(R.id.negativeButton)?.setOnClickListener {
            listener?.onCancel()
        }
        findCachedView(R.id.positiveButton)?.setOnClickListener {
            listener?.onConfirm()
        }
    }


    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Misses are not cached, so a lookup made before the view exists, or after it is gone, returns
     * null and is retried next time.
     */
    fun findCachedView(id: Int): View? {
        var cachedView: View? = viewCache[id]
        if (cachedView == null) {
            val view: View? = getView()
            if (view != null) {
                cachedView = view.findViewById(id)
                if (cachedView != null) {
                    viewCache[id] = cachedView
                } else {
                    return null
                }
            } else {
                return null
            }
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }


}
