package com.applovin.mediation.nativeAds

/**
 * Stand-in for the AppLovin SDK's native ad assets.
 */
class MaxNativeAd(val title: String?, val advertiser: String?, val body: String?, val callToAction: String?)
