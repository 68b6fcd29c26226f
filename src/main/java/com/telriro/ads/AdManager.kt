/*
 * Picks the ad units from the AppLovin configuration when the app has one, and from the ad manager
 * configuration otherwise. Full screen ads and banners go through AdNetwork. A full screen request
 * passes two gates in order: an active purchase, and then, for a capped request, one time capping
 * that all capped requests share. Callers that need the ad network ready suspend in
 * waitForInitComplete until initialize has run. Native ads load on the main thread, and the call
 * suspends until the loader's listener answers.
 */
package com.telriro.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.telriro.ads.applovin.AppLovinLateBindingNativeAdListener
import com.telriro.ads.applovin.AppLovinLateBindingRevenueListener
import com.telriro.ads.applovin.AppLovinNativeAdHelper
import com.telriro.ads.applovin.AppLovinNativeAdListener
import com.telriro.ads.applovin.PhMaxNativeAdListener
import com.telriro.ads.nativead.PhNativeAdViewBinder
import com.telriro.ads.network.AdNetwork
import com.telriro.premiumhelper.InterstitialRequestCallback
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.InterstitialCappingType
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.TimeCapping
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Shows the app's ads from the configured ad units: full screen ads held to the interstitial
 * capping, banners and native ads; users with a purchase get none.
 */
class AdManager(private val application: Application, private val configuration: Configuration) {

    enum class AdType { BANNER, INTERSTITIAL, REWARDED, NATIVE }

    private val appConfig get() = configuration.appConfig
    /**
     * Read again on each use rather than stored; the AppLovin units win whenever they are set.
     */
    private val adUnits get() = appConfig.appLovinConfiguration ?: appConfig.adManagerConfiguration
    /**
     * Built once from the configured seconds, so 30 gives a 30000 ms window, and every capped full
     * screen request checks this one window.
     */
    private val interstitialCapping = TimeCapping(TimeUnit.SECONDS.toMillis(appConfig.interstitialCappingSeconds))
    /**
     * Completed by initialize once AdNetwork.initialize returns; waitForInitComplete awaits it,
     * and calls made after that return at once.
     */
    private val initialized = CompletableDeferred<Unit>()

    val currentAdsProvider
        get() = if (appConfig.appLovinConfiguration != null) Configuration.AdsProvider.APPLOVIN
        else Configuration.AdsProvider.ADMOB

    suspend fun initialize() {
        AdNetwork.initialize(application)
        initialized.complete(Unit)
    }

    suspend fun waitForInitComplete() = initialized.await()

    fun isDebugPanelSupported() = currentAdsProvider == Configuration.AdsProvider.APPLOVIN

    fun showDebugScreen() = AdNetwork.showDebugScreen(application)

    fun showInterstitialAd(activity: Activity, callback: PhFullScreenContentCallback?) = showFullscreenAd(
        activity, adUnits.interstitialAd,
        InterstitialRequestCallback(true, InterstitialCappingType.GLOBAL, callback, FULLSCREEN_AD_TIMEOUT_MS)
    )

    fun showRewardedAd(
        activity: Activity,
        listener: PhOnUserEarnedRewardListener,
        callback: PhFullScreenContentCallback?
    ) = showFullscreenAd(
        activity, adUnits.rewardedAd,
        InterstitialRequestCallback(false, InterstitialCappingType.REWARDED, callback, FULLSCREEN_AD_TIMEOUT_MS),
        listener
    )

    private fun showFullscreenAd(
        activity: Activity,
        adUnitId: String,
        request: FullscreenAdRequestCallback,
        rewardListener: PhOnUserEarnedRewardListener? = null
    ) {
        when {
            PremiumHelper.getInstance().hasActivePurchase() -> request.onError(PhAdErrorNew("The user has a purchase"))
            // Checked after the purchase gate, so a buyer always gets the purchase error. A
            // request refused here is one with capped set; a request without it skips the capping.
            request.capped && interstitialCapping.isCapped() -> request.onError(PhAdErrorNew("Capped"))
            else -> {
                // The capping is updated here, before the ad network is asked, so this happens
                // whether or not an ad then shows.
                if (request.capped) interstitialCapping.update()
                AdNetwork.showFullscreenAd(activity, adUnitId, request, rewardListener)
            }
        }
    }

    /**
     * Whether back may leave the main activity; exit ads, when the app turns them on, would
     * hold it with the exit banner.
     */
    fun onMainActivityBackPressed(activity: Activity): Boolean =
        !appConfig.showExitConfirmationAds || AdNetwork.loadBanner(activity, adUnits.exitBannerAd) == null

    fun loadBanner(context: Context): View? = AdNetwork.loadBanner(context, adUnits.bannerAd)

    /**
     * Loads a native ad into a view built from [binder]; the result comes when the ad service
     * answers, and [listener] hears the ad's events.
     */
    suspend fun loadNativeAd(binder: PhNativeAdViewBinder, listener: PhAdListener): PHResult<View> =
        withContext(Dispatchers.Main) {
            val adView = AppLovinNativeAdHelper.createAppLovinNativeAdView(binder)
            val loader = MaxNativeAdLoader(adUnits.nativeAd, application)
            // The rendering listener reports to an AppLovinNativeAdListener built with a fresh
            // PhAdListener; the caller's listener goes only to the late-binding listeners below.
            val nativeListener = PhMaxNativeAdListener(adView, binder, AppLovinNativeAdListener(PhAdListener(), application))
            // The listeners are set before loadAd so the loader has somewhere to report. The
            // coroutine stays suspended until the native ad listener that holds the continuation
            // resumes it, and cancelling the caller cancels the wait.
            val result = suspendCancellableCoroutine { continuation ->
                loader.setRevenueListener(AppLovinLateBindingRevenueListener(true, listener))
                loader.setNativeAdListener(AppLovinLateBindingNativeAdListener(nativeListener, loader, listener, continuation))
                loader.loadAd()
            }
            // On success the caller gets the view made at the start, not the success value; a
            // failure is passed on as it came.
            when (result) {
                is PHResult.Success -> PHResult.Success(adView)
                is PHResult.Failure -> result
            }
        }

    companion object {
        /**
         * Interstitial and rewarded requests both get 5000 ms, five seconds, to wait for an ad.
         */
        private const val FULLSCREEN_AD_TIMEOUT_MS = 5000L
    }
}
