/*
 * Immutable pair of nullable Firebase timestamps bounding a start and end.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.model

import com.google.firebase.Timestamp

data class PromoModel(
    val from: Timestamp?,
    val to: Timestamp?
)
