package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import androidx.annotation.LayoutRes
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration

class PremiumHelperConfiguration private constructor(
    val isDebugMode: Boolean,
    val mainActivityClass: Class<out Activity>?,
    val mainSku: String,
    @LayoutRes val startLikeProActivityLayout: Int,
    @LayoutRes val relaunchPremiumActivityLayout: Int,
    @LayoutRes val relaunchOneTimeActivityLayout: Int,
    val rateDialogConfiguration: RateDialogConfiguration,
    val adManagerConfiguration: AdManagerConfiguration,
    val appLovinConfiguration: AdManagerConfiguration?,
    val showExitConfirmationAds: Boolean,
    val preventAdFraud: Boolean,
    val interstitialCappingSeconds: Long,
    val useTestAds: Boolean,
    val happyMomentCappingSeconds: Long,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String
) {
    class Builder(private val isDebugMode: Boolean) {
        private var mainActivityClass: Class<out Activity>? = null
        private var mainSku = ""
        private var startLikeProActivityLayout = 0
        private var relaunchPremiumActivityLayout = 0
        private var relaunchOneTimeActivityLayout = 0
        private var rateDialogConfiguration = RateDialogConfiguration.Builder().build()
        private var adManagerConfiguration = AdManagerConfiguration.Builder().build()
        private var appLovinConfiguration: AdManagerConfiguration? = null
        private var showExitConfirmationAds = false
        private var preventAdFraud = false
        private var interstitialCappingSeconds = 0L
        private var useTestAds = false
        private var happyMomentCappingSeconds = 0L
        private var termsAndConditionsUrl = ""
        private var privacyPolicyUrl = ""

        fun mainActivityClass(value: Class<out Activity>) = apply { mainActivityClass = value }
        fun configureMainOffer(sku: String) = apply { mainSku = sku }
        fun startLikeProActivityLayout(@LayoutRes layout: Int) = apply { startLikeProActivityLayout = layout }
        fun relaunchPremiumActivityLayout(@LayoutRes layout: Int) = apply { relaunchPremiumActivityLayout = layout }
        fun relaunchOneTimeActivityLayout(@LayoutRes layout: Int) = apply { relaunchOneTimeActivityLayout = layout }
        fun rateDialogConfiguration(value: RateDialogConfiguration) = apply { rateDialogConfiguration = value }
        fun adManagerConfiguration(admob: AdManagerConfiguration, appLovin: AdManagerConfiguration?) = apply {
            adManagerConfiguration = admob
            appLovinConfiguration = appLovin
        }
        fun showExitConfirmationAds(value: Boolean) = apply { showExitConfirmationAds = value }
        fun preventAdFraud(value: Boolean) = apply { preventAdFraud = value }
        fun setInterstitialCapping(intervalInSeconds: Long) = apply { interstitialCappingSeconds = intervalInSeconds }
        fun useTestAds(value: Boolean) = apply { useTestAds = value }
        fun setHappyMomentCapping(intervalInSeconds: Long) = apply { happyMomentCappingSeconds = intervalInSeconds }
        fun termsAndConditionsUrl(url: String) = apply { termsAndConditionsUrl = url }
        fun privacyPolicyUrl(url: String) = apply { privacyPolicyUrl = url }

        fun build() = PremiumHelperConfiguration(
            isDebugMode, mainActivityClass, mainSku, startLikeProActivityLayout, relaunchPremiumActivityLayout,
            relaunchOneTimeActivityLayout, rateDialogConfiguration, adManagerConfiguration, appLovinConfiguration,
            showExitConfirmationAds, preventAdFraud, interstitialCappingSeconds, useTestAds,
            happyMomentCappingSeconds, termsAndConditionsUrl, privacyPolicyUrl
        )
    }
}
