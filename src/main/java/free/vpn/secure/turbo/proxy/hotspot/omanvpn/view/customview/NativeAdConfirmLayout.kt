/*
 * Custom RelativeLayout that inflates the native ad confirm layout into itself when built and
 * keeps references to its title, icon container, image, body and action button views.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R

class NativeAdConfirmLayout : RelativeLayout {
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var iconView: FrameLayout? = null
    private var imageView: ImageView? =null
    private var bodyView: TextView? = null
    private var actionButton: Button? = null
    private val inflater: LayoutInflater

    /**
     * Only the two-argument constructor exists, so the view is built from XML attributes, and
     * inflation happens right away.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflater = LayoutInflater.from(context)
        inflateViews()
    }

    private fun inflateViews() {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the children just added.
        rootView = inflater.inflate(R.layout.nativead_confirm_layout, this, true)
        titleView = rootView?.findViewById(R.id.tvTitle)
        iconView = rootView?.findViewById(R.id.ivIcon)
        bodyView = rootView?.findViewById(R.id.tvBody)
        actionButton = rootView?.findViewById(R.id.btnAction)
        imageView = rootView?.findViewById(R.id.ivImage)
    }

}
