/*
 * Holds a MaxNativeAdLoader and a MaxAd together, since rendering needs both.
 */
package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

data class AppLovinNativeAdWrapper(val adLoader: MaxNativeAdLoader, val nativeAd: MaxAd)
