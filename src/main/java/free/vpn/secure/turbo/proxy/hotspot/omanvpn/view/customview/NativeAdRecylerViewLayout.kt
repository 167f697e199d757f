/*
 * Custom RelativeLayout that inflates the native ad layout into itself when built and keeps
 * references to its title, icon image, body and action button.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R

class NativeAdRecylerViewLayout : RelativeLayout {
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var iconView: ImageView? = null
    private var bodyView: TextView? = null
    private var actionButton: Button? = null
    private val inflater: LayoutInflater

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // The inflater must be set before inflateViews runs, since inflation happens inside this
        // constructor.
        inflater = LayoutInflater.from(context)
        inflateViews()
    }

    private fun inflateViews() {
        // Attaching to this view makes inflate return this layout, which the id lookups then
        // search.
        rootView = inflater.inflate(R.layout.nativead_layout, this, true)
        titleView = rootView?.findViewById(R.id.tvTitle)
        iconView = rootView?.findViewById(R.id.ivIcon)
        bodyView = rootView?.findViewById(R.id.tvBody)
        actionButton = rootView?.findViewById(R.id.btnAction)
    }

}
