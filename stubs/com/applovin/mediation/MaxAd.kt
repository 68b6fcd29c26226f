package com.applovin.mediation

import com.applovin.mediation.nativeAds.MaxNativeAd

/**
 * Stand-in for the AppLovin SDK's loaded ad (the SDK is an ad service's client, not to be had
 * here).
 */
interface MaxAd {
    val adUnitId: String
    val networkName: String
    val revenue: Double
    val nativeAd: MaxNativeAd?
}
