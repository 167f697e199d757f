/*
 * Fills a RecyclerView from its own list, which setServerList replaces wholesale before redrawing
 * every row. A row is either a header (isAdView) with no tap action, or a server row with a flag,
 * name, signal icon, selection border and lock icon. Lock visibility combines the plan type with
 * subscription state from the SnowApplication captured when holders are created, and a tap reports
 * the server id to the listener.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.Server
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.callbacks.ServerSelectListener

class ServerAdapter : RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {
    /**
     * Stays null until setListener is called; taps before that do nothing.
     */
    private var listener: ServerSelectListener? = null
    /**
     * The adapter's own copy, so edits to the caller's list have no effect until setServerList
     * runs again.
     */
    private val serverList = ArrayList<Server>()

    var application: SnowApplication? = null
        private set

    inner class ServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun setServerList(list: ArrayList<Server>) {
        serverList.clear()
        serverList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        // Throws ClassCastException unless the application is a SnowApplication; binding always
        // follows creation, so the lock logic sees it set.
        application = parent.context.applicationContext as SnowApplication
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_servers_snow, parent, false)
        return ServerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = serverList[position]
        if (server.isAdView) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.headerLayout)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.serverLayout)?.visibility = View.GONE

            // Holders are recycled, so visibilities and the click listener are reset on every
            // bind; otherwise a header could keep a previous server's tap action.
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.headerLayout)?.visibility = View.GONE
        holder.itemView.findViewById<ConstraintLayout>(R.id.serverLayout)?.visibility = View.VISIBLE

        Glide.with(holder.itemView.context)
            .load(server.flagUrl).into(holder.itemView.findViewById<ImageView>(R.id.flagImage))


        holder.itemView.setOnClickListener {
            listener?.onResult(server.id)
        }

        // The border is a 3-pixel stroke, red when selected and select_blue otherwise; the
        // background must be a GradientDrawable or the cast throws.
        if (server.isSelected) {
            (holder.itemView.findViewById<ConstraintLayout>(R.id.serverLayout).background as GradientDrawable).setStroke(3, Color.RED)
        } else {
            (holder.itemView.findViewById<ConstraintLayout>(R.id.serverLayout).background as GradientDrawable).setStroke(3, ContextCompat.getColor(holder.itemView.context, R.color.select_blue))
        }

        holder.itemView.findViewById<TextView?>(R.id.serverName)?.text = server.title

        // Scores "0" to "3" pick their matching icon; anything else, such as "9" or null, falls to
        // ic_signal_4.
        val signalRes = when (server.signalScore) {
            "0" -> R.drawable.ic_signal_0
            "1" -> R.drawable.ic_signal_1
            "2" -> R.drawable.ic_signal_2
            "3" -> R.drawable.ic_signal_3
            else -> R.drawable.ic_signal_4
        }

        when {
            server.planType == "free" -> hideLockIcon(holder)
            // For paid servers, no subscription shows the lock, an active promo hides it, and
            // otherwise only unlock_vip and all SKUs hide it. For example, remove_ads_monthly
            // keeps it visible, and a null application shows it. Plans other than free or paid
            // also show the lock.
            server.planType == "paid" -> {
                when {
                    application?.isSubscribed == false -> showLockIcon(holder)
                    application?.isPromoActive == true -> hideLockIcon(holder)
                    else -> when (application?.activeSku) {
                        "unlock_vip_monthly" -> hideLockIcon(holder)
                        "unlock_vip_3months" -> hideLockIcon(holder)
                        "unlock_vip_6months" -> hideLockIcon(holder)
                        "unlock_vip_yearly" -> hideLockIcon(holder)
                        "all_monthly" -> hideLockIcon(holder)
                        "all_3months" -> hideLockIcon(holder)
                        "all_6months" -> hideLockIcon(holder)
                        "all_yearly" -> hideLockIcon(holder)
                        "remove_ads_monthly" -> showLockIcon(holder)
                        else -> showLockIcon(holder)
                    }
                }
            }
            else -> showLockIcon(holder)
        }

        holder.itemView.findViewById<ImageView?>(R.id.signalImage)?.setImageResource(signalRes)

    }

    fun hideLockIcon(holder: ServerViewHolder) {
        holder.itemView.findViewById<ImageView?>(R.id.lockIcon)?.visibility = View.GONE
    }

    fun showLockIcon(holder: ServerViewHolder) {
        holder.itemView.findViewById<ImageView?>(R.id.lockIcon)?.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return serverList.size
    }

    fun setListener(listener: ServerSelectListener) {
        this.listener = listener
    }
}
