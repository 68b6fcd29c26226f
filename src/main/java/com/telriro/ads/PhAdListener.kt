package com.telriro.ads

/**
 * Hears what happens to an ad; every event is optional.
 */
open class PhAdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: PhLoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}
