/*
 * Runs the optional completion callback when the interstitial is dismissed or fails to show, so
 * callers go on either way.
 */
package com.telriro.premiumhelper

import com.telriro.ads.PhAdError
import com.telriro.ads.PhFullScreenContentCallback

class InterstitialDismissCallback(private val onDone: (() -> Unit)?) :
    PhFullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDone?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(error: PhAdError?) {
        onDone?.invoke()
    }
}
