package com.telriro.ads

/**
 * Hears what happens to a full screen ad; every event is optional.
 */
open class PhFullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: PhAdError?) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}
