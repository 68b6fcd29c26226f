/*
 * Forwards AppLovin native-ad callbacks to a PhMaxNativeAdListener and a PhAdListener, then
 * completes a suspended load by resuming its continuation with success or failure. Load and
 * failure callbacks notify both listeners before resuming, clicks notify both, and expiry reaches
 * only the native listener.
 */
package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telriro.ads.PhAdListener
import com.telriro.ads.PhLoadAdError
import com.telriro.premiumhelper.util.PHResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppLovinLateBindingNativeAdListener(
    private val nativeListener: PhMaxNativeAdListener,
    private val loader: MaxNativeAdLoader,
    private val adListener: PhAdListener,
    private val continuation: CancellableContinuation<PHResult<Unit>>
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
        nativeListener.onNativeAdLoaded(loader, ad)
        adListener.onAdLoaded()

        // The isActive check skips a cancelled or already resumed continuation, so a repeated
        // callback still reaches the listeners but does not resume twice.
        if (continuation.isActive) {
            continuation.resume(PHResult.Success(Unit))
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        nativeListener.onNativeAdLoadFailed(adUnitId, error)
        // A null error reports code -1 with an empty message.
        adListener.onAdFailedToLoad(PhLoadAdError(error?.code ?: -1, error?.message.orEmpty(), ""))

        if (continuation.isActive) {
            continuation.resume(PHResult.Failure(IllegalStateException(error?.message)))
        }
    }

    override fun onNativeAdClicked(ad: MaxAd?) {
        nativeListener.onNativeAdClicked(ad)
        adListener.onAdClicked()
    }

    override fun onNativeAdExpired(ad: MaxAd?) {
        nativeListener.onNativeAdExpired(ad)
    }
}
