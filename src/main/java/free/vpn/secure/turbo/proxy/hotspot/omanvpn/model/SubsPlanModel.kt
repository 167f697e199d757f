/*
 * Groups two string arrays, periods and SKUs, describing subscription plans.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.model

data class SubsPlanModel(
    val subsPeriodlist: Array<String>,
    val skulist: Array<String>
)
