package free.vpn.secure.turbo.proxy.hotspot.omanvpn

/**
 * The view ids that the screens look up, under the names they use.
 */
object ViewIds {
    val allAccessButton = R.id.allAccessButton
    val applyPromoButton = R.id.applyPromoButton
    val backButton = R.id.backButton
    val btnAll3Months = R.id.btnAll3Months
    val btnAll6Months = R.id.btnAll6Months
    val btnVipMonthly = R.id.btnVipMonthly
    val flagImage = R.id.flagImage
    val headerLayout = R.id.headerLayout
    val lockIcon = R.id.lockIcon
    val negativeButton = R.id.negativeButton
    val positiveButton = R.id.positiveButton
    val progressBar = R.id.progressBar
    val promoCodeInput = R.id.promoCodeInput
    val promoCodeLayout = R.id.promoCodeLayout
    val removeAdsButton = R.id.removeAdsButton
    val rootLayout = R.id.rootLayout
    val serverLayout = R.id.serverLayout
    val serverName = R.id.serverName
    val serverRecyclerView = R.id.serverRecyclerView
    val signalImage = R.id.signalImage
    val vipButton = R.id.vipButton
}
