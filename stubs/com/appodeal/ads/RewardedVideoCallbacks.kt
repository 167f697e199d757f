// Stand-in for the Appodeal SDK's rewarded video callbacks.
package com.appodeal.ads

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, currency: String?)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}
