package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

/**
 * Stand-in for the AppLovin SDK's native ad view: it holds the binder's layout and shows an
 * ad's text assets in it.
 */
class MaxNativeAdView(private val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        addView(binder.mainView)
    }

    fun render(ad: MaxNativeAd) {
        binder.titleTextView?.text = ad.title
        binder.bodyTextView?.text = ad.body
        binder.advertiserTextView?.text = ad.advertiser
        binder.callToActionButton?.text = ad.callToAction
    }
}
