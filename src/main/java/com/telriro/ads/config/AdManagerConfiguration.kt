/*
 * Holds one ad unit id for each kind of ad, set through the Builder. An id the builder never set
 * stays empty, and build may be called at any point.
 */
package com.telriro.ads.config

/**
 * The ad unit ids of each kind of ad.
 */
class AdManagerConfiguration private constructor(
    val bannerAd: String,
    val interstitialAd: String,
    val rewardedAd: String,
    val nativeAd: String,
    val exitBannerAd: String,
    val exitNativeAd: String
) {
    class Builder {
        private var bannerAd = ""
        private var interstitialAd = ""
        private var rewardedAd = ""
        private var nativeAd = ""
        private var exitBannerAd = ""
        private var exitNativeAd = ""

        /**
         * Each setter returns the same builder so calls chain; a later call for the same kind
         * replaces the id.
         */
        fun bannerAd(id: String) = apply { bannerAd = id }
        fun interstitialAd(id: String) = apply { interstitialAd = id }
        fun rewardedAd(id: String) = apply { rewardedAd = id }
        fun nativeAd(id: String) = apply { nativeAd = id }
        fun exitBannerAd(id: String) = apply { exitBannerAd = id }
        fun exitNativeAd(id: String) = apply { exitNativeAd = id }
        fun build() = AdManagerConfiguration(bannerAd, interstitialAd, rewardedAd, nativeAd, exitBannerAd, exitNativeAd)
    }
}
