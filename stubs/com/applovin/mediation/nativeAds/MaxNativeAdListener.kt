/*
 * Each callback here defaults to an empty body.
 */
package com.applovin.mediation.nativeAds

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * Stand-in for the AppLovin SDK's native ad callbacks.
 */
abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {}
    open fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {}
    open fun onNativeAdClicked(ad: MaxAd?) {}
    open fun onNativeAdExpired(ad: MaxAd?) {}
}
