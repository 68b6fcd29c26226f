/*
 * Passes AppLovin native-ad results to a PhAdListener. On load it logs a native shown event, and
 * on failure it reports the error through AdsErrorReporter with the Context before notifying the
 * listener.
 */
package com.telriro.ads.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telriro.ads.AdManager
import com.telriro.ads.AdsErrorReporter
import com.telriro.ads.PhAdListener
import com.telriro.ads.PhLoadAdError
import com.telriro.premiumhelper.PremiumHelper

class AppLovinNativeAdListener(
    private val listener: PhAdListener,
    private val context: Context
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
        PremiumHelper.getInstance().analytics.onAdShown(AdManager.AdType.NATIVE)
        listener.onAdLoaded()
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        AdsErrorReporter.reportAdErrorAsync(context, "native", error?.message)
        // A null error maps to code -1 with an empty message.
        listener.onAdFailedToLoad(PhLoadAdError(error?.code ?: -1, error?.message.orEmpty(), ""))
    }

    override fun onNativeAdClicked(ad: MaxAd?) {
        listener.onAdClicked()
    }

    /**
     * Expiry is ignored, so the listener hears nothing.
     */
    override fun onNativeAdExpired(ad: MaxAd?) {
    }
}
