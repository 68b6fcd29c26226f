/*
 * Sits between the native ad loader and a reporter. A loaded ad is wrapped with its loader, kept
 * in nativeAd and rendered into the given view through the binder, and the load is then passed to
 * the reporter. Failures, clicks and expiry go straight to the reporter and change nothing here.
 */
package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telriro.ads.nativead.PhNativeAdViewBinder

/**
 * Keeps the loaded ad with its loader and renders it into [adView]; each event also goes to
 * [reporter].
 */
class PhMaxNativeAdListener(
    private val adView: MaxNativeAdView,
    private val binder: PhNativeAdViewBinder,
    private val reporter: MaxNativeAdListener
) {
    var nativeAd: AppLovinNativeAdWrapper? = null
        private set

    fun onNativeAdLoaded(loader: MaxNativeAdLoader, ad: MaxAd?) {
        // A null ad leaves nativeAd as it was and the view unfilled, yet the reporter still hears
        // the load.
        if (ad != null) {
            nativeAd = AppLovinNativeAdWrapper(loader, ad)
            AppLovinNativeAdHelper.populateAdView(loader, adView, ad, binder)
        }
        reporter.onNativeAdLoaded(adView, ad)
    }

    fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) = reporter.onNativeAdLoadFailed(adUnitId, error)

    fun onNativeAdClicked(ad: MaxAd?) = reporter.onNativeAdClicked(ad)

    fun onNativeAdExpired(ad: MaxAd?) = reporter.onNativeAdExpired(ad)
}
