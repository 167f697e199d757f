// Stand-in for Google Mobile Ads' initialisation status: the state of each mediation adapter (none here).
package com.google.android.gms.ads.initialization

/**
 * Lacks the getAdapterStatusMap() that the SDK's status provides.
 */
class InitializationStatus internal constructor()
