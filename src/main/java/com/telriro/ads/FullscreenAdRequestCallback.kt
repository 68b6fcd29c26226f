package com.telriro.ads

import com.telriro.premiumhelper.util.InterstitialCappingType

/**
 * One request for a full screen ad: whether it is held to the capping of [type], how long to
 * wait for an ad, and what happens to it.
 */
abstract class FullscreenAdRequestCallback(
    val capped: Boolean,
    val type: InterstitialCappingType,
    val timeout: Long
) {
    abstract fun onClick()
    abstract fun onClosed()
    abstract fun onError(error: PhAdErrorNew)
    abstract fun onImpression()
    abstract fun onStartShow()
}
