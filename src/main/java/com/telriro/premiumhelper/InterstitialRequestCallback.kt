/*
 * Forwards request-level ad events (clicks, close, errors, impressions and show start) to the
 * matching method of an optional PhFullScreenContentCallback. The capping flag, type and timeout
 * go straight to the base class.
 */
package com.telriro.premiumhelper

import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.PhAdErrorNew
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.premiumhelper.util.InterstitialCappingType

class InterstitialRequestCallback(
    capped: Boolean,
    type: InterstitialCappingType,
    private val callback: PhFullScreenContentCallback?,
    timeout: Long
) : FullscreenAdRequestCallback(capped, type, timeout) {

    override fun onClick() {
        callback?.onAdClicked()
    }

    override fun onClosed() {
        callback?.onAdDismissedFullScreenContent()
    }

    override fun onError(error: PhAdErrorNew) {
        // Only the error message carries over; the other PhAdError arguments are fixed values.
        callback?.onAdFailedToShowFullScreenContent(PhAdError(-1, error.message, "undefined"))
    }

    override fun onImpression() {
        callback?.onAdImpression()
    }

    override fun onStartShow() {
        callback?.onAdShowedFullScreenContent()
    }
}
