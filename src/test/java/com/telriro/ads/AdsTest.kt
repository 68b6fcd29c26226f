/*
 * Robolectric tests of the ad layer: full-screen ads through Premium.Ads and PhUtilsKt, and native
 * ads through PremiumHelper and the native-ad listener classes. Outcomes are collected in lists,
 * from adListener or from failure callbacks, and compared in exact order, with log lines read back
 * through LogCapture. Work launched in phScope runs when idleMain drains the main looper, so each
 * launch is followed by idleMain before its result is read.
 */
package com.telriro.ads

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.telriro.ads.applovin.AppLovinLateBindingNativeAdListener
import com.telriro.ads.applovin.AppLovinLateBindingRevenueListener
import com.telriro.ads.applovin.AppLovinNativeAdHelper
import com.telriro.ads.applovin.AppLovinNativeAdListener
import com.telriro.ads.applovin.AppLovinNativeAdWrapper
import com.telriro.ads.applovin.AppLovinRevenueListener
import com.telriro.ads.applovin.PhMaxNativeAdListener
import com.telriro.ads.nativead.PhNativeAdViewBinder
import com.telriro.premiumhelper.LogCapture
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.idleMain
import com.telriro.premiumhelper.syncActivePurchases
import com.telriro.premiumhelper.usePaidBilling
import com.telriro.premiumhelper.util.PHResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.PhUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val helper get() = PremiumHelper.getInstance()
    /**
     * Builds a fresh, fully set-up activity and drains the main looper so its posted start-up work
     * has run before the test acts.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { idleMain() }

    /**
     * Filled by adListener in call order and compared whole, so an extra or missing callback fails
     * a test.
     */
    private val events = mutableListOf<String>()
    private val adListener = object : PhAdListener() {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(error: PhLoadAdError) { events += "failed ${error.code}" }
        override fun onAdImpression() { events += "impression" }
    }

    private fun binder(activity: AppCompatActivity) = PhNativeAdViewBinder.Builder(activity)
        .setMainViewResourceId(R.layout.item_native_ad_layout)
        .setAdContainerViewId(R.id.main_ad_container)
        .setTitleTextViewId(R.id.primary)
        .setBodyTextViewId(R.id.body)
        .setShimmerViewId(R.id.native_ad_shimmer)
        .setCallToActionButtonId(R.id.cta)
        .build()

    /**
     * Failures must come in this order: the interstitial armed for the next activity is refused as
     * capped, the rewarded ad finds no ad, and once purchases are synced as paid the interstitial
     * is refused for the purchase.
     */
    @Test
    fun fullScreenAdsReportNoAdHoldTheCappingAndSkipPurchasers() {
        val errors = mutableListOf<String?>()
        val callback = object : PhFullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: PhAdError?) {
                errors += error?.message
            }
        }
        val first = activity()
        PhUtilsKt.showInterstitialAdOnNextActivity(first)
        val next = activity()
        Premium.Ads.showInterstitialAd(next, callback)
        Premium.Ads.showRewardedAd(next, { }, callback)
        usePaidBilling()
        runBlocking { helper.syncActivePurchases() }
        Premium.Ads.showInterstitialAd(next, callback)
        assertEquals(
            listOf("Capped", "No ad to show for rewarded-placeholder", "The user has a purchase"),
            errors
        )
    }

    @Test
    fun anInterstitialWithoutAnAdEndsInTheFailureCallback() {
        val errors = mutableListOf<String?>()
        Premium.Ads.showInterstitialAd(activity(), object : PhFullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: PhAdError?) {
                errors += error?.message
            }
        })
        assertEquals(listOf("No ad to show for interstitial-placeholder"), errors)
    }

    /**
     * With no network returning an ad, the load is expected to fail three ways at once: a Failure
     * result, a failed callback carrying the loader's NO_FILL code, and an Ad_load_error log line.
     */
    @Test
    fun aNativeLoadWithoutAnAdReturnsAFailureAndIsReported() {
        val log = LogCapture.plant()
        val activity = activity()
        var result: PHResult<View>? = null
        helper.phScope.launch { result = helper.loadNativeAdsCommon(binder(activity), adListener) }
        idleMain()
        assertEquals("No ad network answered", (result as PHResult.Failure).error.message)
        assertEquals(listOf("failed ${MaxNativeAdLoader.NO_FILL}"), events)
        assertTrue(log.has("Ad_load_error"))
    }

    @Test
    fun aLoadedNativeAdIsKeptRenderedAndReported() {
        val log = LogCapture.plant()
        val activity = activity()
        val binder = binder(activity)
        // Before any ad arrives, the fresh view is expected to show the shimmer and keep the ad
        // container invisible.
        val adView = AppLovinNativeAdHelper.createAppLovinNativeAdView(binder)
        assertEquals(View.VISIBLE, adView.findViewById<View>(R.id.native_ad_shimmer).visibility)
        assertEquals(View.INVISIBLE, adView.findViewById<View>(R.id.main_ad_container).visibility)
        val loader = MaxNativeAdLoader("native-placeholder", activity)
        val ad = object : MaxAd {
            override val adUnitId = "native-placeholder"
            override val networkName = "network"
            override val revenue = 0.25
            override val nativeAd = MaxNativeAd("Title", "Advertiser", "Body", "Install")
        }
        val nativeListener = PhMaxNativeAdListener(adView, binder, AppLovinNativeAdListener(adListener, activity))
        var bridge: AppLovinLateBindingNativeAdListener? = null
        var result: PHResult<Unit>? = null
        helper.phScope.launch {
            // The bridge holds the coroutine's continuation, so the coroutine stays suspended, and
            // result stays unset, until the bridge reports a load.
            result = suspendCancellableCoroutine { bridge = AppLovinLateBindingNativeAdListener(nativeListener, loader, adListener, it) }
        }
        // Runs the launch so bridge is assigned before the dereference below.
        idleMain()
        bridge!!.onNativeAdLoaded(adView, ad)
        idleMain()

        assertEquals(PHResult.Success(Unit), result)
        assertEquals(AppLovinNativeAdWrapper(loader, ad), nativeListener.nativeAd)
        assertEquals("Title", adView.findViewById<TextView>(R.id.primary).text.toString())
        assertEquals("Install", adView.findViewById<TextView>(R.id.cta).text.toString())
        assertEquals(View.GONE, adView.findViewById<View>(R.id.native_ad_shimmer).visibility)
        assertEquals(View.VISIBLE, adView.findViewById<View>(R.id.main_ad_container).visibility)
        // Both nativeListener and the bridge wrap adListener and each is expected to pass the load
        // on, so loaded appears twice, while Ad_shown is logged once.
        assertEquals(listOf("loaded", "loaded"), events)
        assertEquals(1, log.lines.count { "Ad_shown" in it })

        // Each revenue listener is expected to log one more Ad_shown and one paid_ad_impression
        // carrying the ad's revenue of 0.25, and to report an impression to adListener, so both
        // counts reach 2.
        AppLovinLateBindingRevenueListener(false, adListener).onAdRevenuePaid(ad)
        AppLovinRevenueListener(adListener).onAdRevenuePaid(ad)
        assertEquals(2, log.lines.count { "Ad_shown" in it })
        assertEquals(2, log.lines.count { "paid_ad_impression" in it && "value=0.25" in it })
        assertEquals(listOf("loaded", "loaded", "impression", "impression"), events)
    }
}
