package com.telriro.premiumhelper.ui.phadsadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.telriro.ads.PhAdListener
import com.telriro.ads.nativead.PhNativeAdViewBinder
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter.AdType
import com.telriro.premiumhelper.util.PHResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections

class AdLoader(private val activity: Activity, internal val adSettings: AdSettings, internal val preloadedAdsCount: Int = 0) {

    companion object {
        const val DEFAULT_REPEAT_INTERVAL = 33
        var PRELOADED_ADS_SIZE = 0
    }

    internal var adListener: AdListener? = null

    internal var gridLayoutSpan = 0
    internal var repeatInterval: Int = DEFAULT_REPEAT_INTERVAL
    private var fixedAdPositions: Set<Int> = emptySet()
    internal var showOneAdPerScreen: Boolean = false

    private var adsEnabled = true

    private var nativeAds: MutableList<View> = Collections.synchronizedList(mutableListOf())
    private var bannerAds: MutableList<View> = mutableListOf()

    // Default NativeAd layout
    @LayoutRes
    private var nativeAdLayout: Int = R.layout.item_native_ad_layout

    private var bannerAdLayout: Int = R.layout.item_ph_adapter_banner

    init {
        // Settings have to be copied before validateAdsEnabled reads repeatInterval,
        // showOneAdPerScreen and fixedAdPositions.
        initAdSettings()
        validateAdsEnabled()
        // PRELOADED_ADS_SIZE lives in the companion, so every AdLoader shares it. The last
        // instance built with a nonzero count sets it; each loader still preloads its own count.
        if (isPreloadingAds()) PRELOADED_ADS_SIZE = preloadedAdsCount
    }

    /**
     * Ads are hidden whenever a purchase is active. This is checked on every call, so it takes
     * effect without rebuilding the loader.
     */
    private fun areAdsEnabled() = !PremiumHelper.getInstance().hasActivePurchase() && adsEnabled

    private fun countIntegersSmallerOrEQThan(target: Int): Int {
        // Entries equal to the target are counted here, while countIntegersSmallerThan leaves them
        // out.
        return fixedAdPositions.toList().count { it <= target }
    }

    private fun countIntegersSmallerThan(target: Int): Int {
        return fixedAdPositions.toList().count { it < target }
    }

    private fun getFixedPositionPosition(position: Int): Int {
        return if (!areAdsEnabled()) {
            position
        } else position - countIntegersSmallerThan(position)
    }

    private fun getNativeAdBinder(): PhNativeAdViewBinder {
        return PhNativeAdViewBinder.Builder(activity)
            .setMainViewResourceId(nativeAdLayout)
            .setAdContainerViewId(R.id.main_ad_container)
            .setTitleTextViewId(R.id.primary)
            .setAdvertiserTextViewId(R.id.secondary)
            .setBodyTextViewId(R.id.body)
            .setRatingBarViewId(R.id.rating_bar)
            .setIconImageViewId(R.id.icon)
            .setMediaContentViewGroupId(R.id.media_view)
            .setShimmerViewId(R.id.native_ad_shimmer)
            .setCallToActionButtonId(R.id.cta)
            .build()
    }

    private fun getTotalFixedPosAdsInRange(index: Int): Int {
        var count = 0
        for (i in 0..index) {
            if (fixedAdPositions.contains(i)) {
                ++count
            }
        }
        return count
    }

    private fun initAdSettings() {
        repeatInterval = adSettings.repeatInterval
        showOneAdPerScreen = adSettings.oneAdPerScreen
        fixedAdPositions = adSettings.fixedAdPositions
    }

    private fun initNativeAd() = loadNativeAd(getNativeAdBinder())

    /**
     * A count of zero means each ad view is loaded when it is requested instead of ahead of time.
     */
    private fun isPreloadingAds() = preloadedAdsCount != 0

    private fun loadBannerAd(loadedAdIndex: Int = 0) {
        // Loading recurses one index at a time, so the ads load one after another. onAdsLoaded
        // fires once the index reaches preloadedAdsCount, whether each load succeeded or failed.
        if (loadedAdIndex == preloadedAdsCount) {
            CoroutineScope(Dispatchers.Main).launch {
                adListener?.onAdsLoaded()
            }
            return
        }

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                // Inflation is switched onto the main thread because views are built from the
                // activity's LayoutInflater.
                withContext(Dispatchers.Main) {
                    val inflater = LayoutInflater.from(activity)
                    val adView = inflater.inflate(bannerAdLayout, null)

                    bannerAds.add(adView)
                }
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            } finally {
                // The call sits in finally so that one failed inflate still lets the chain reach
                // its end and notify the listener.
                loadBannerAd(loadedAdIndex + 1)
            }
        }
    }

    private fun loadNativeAd(binder: PhNativeAdViewBinder, loadedAdIndex: Int = 0) {
        if (loadedAdIndex == preloadedAdsCount) {
            CoroutineScope(Dispatchers.Main).launch {
                adListener?.onAdsLoaded()
            }
            return
        }
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                val phReadyAdLoad =
                    PremiumHelper.getInstance().loadNativeAdsCommon(binder, object : PhAdListener() {})
                val ad = if (phReadyAdLoad is PHResult.Success) phReadyAdLoad.value else null
                if (ad != null) nativeAds.add(ad)
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            } finally {
                // The next load is chained here as well, so nativeAds can hold fewer views than
                // were requested.
                loadNativeAd(binder, loadedAdIndex + 1)
            }
        }
    }

    private suspend fun loadSingleBannerAdView(): View? {
        var adView: View? = null

        val job = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    val inflater = LayoutInflater.from(activity)
                    adView = inflater.inflate(bannerAdLayout, null)
                    adView?.measure(0, 0)
                }
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            }
        }

        // join suspends the caller, without blocking its thread, until the ad view is inflated or
        // has failed. Null is returned on failure.
        job.join()
        return adView
    }

    private suspend fun loadSingleNativeAdView(): View? {
        var adView: View? = null

        val job = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                val phReadyAdLoad =
                    PremiumHelper.getInstance().loadNativeAdsCommon(getNativeAdBinder())
                adView = if (phReadyAdLoad is PHResult.Success) phReadyAdLoad.value else null
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            }
        }
        // This suspends until the native ad load finishes. On a failed result or an exception the
        // method returns null.
        job.join()
        return adView
    }

    private fun validateAdsEnabled() {
        // Each mode needs its own setting to be usable. An unknown mode type turns ads off.
        adsEnabled = when (adSettings.adMode.type) {
            AdMode.TYPE_INTERVAL -> repeatInterval > 0
            AdMode.TYPE_ONE_AD_PER_PAGE -> showOneAdPerScreen
            AdMode.TYPE_FIXED_POSITIONS -> fixedAdPositions.isNotEmpty()
            else -> false
        }
    }

    /**
     * Returns the view associated with the given ad index.
     */
    internal suspend fun getAdView(index: Int): View? {
        return when (adSettings.adType) {
            AdType.BANNER -> {
                if (isPreloadingAds()) {
                    if (bannerAds.isEmpty()) null
                    else bannerAds[index % bannerAds.size]
                } else {
                    loadSingleBannerAdView()
                }
            }
            AdType.NATIVE -> {
                if (isPreloadingAds()) {
                    if (nativeAds.isEmpty()) null
                    else nativeAds[index % nativeAds.size]
                } else {
                    loadSingleNativeAdView()
                }
            }
        }
    }

    /**
     * Returns the total item count including filled ad slots.
     */
    fun getItemCount(dataSize: Int): Int {
        return when {
            !areAdsEnabled() -> dataSize
            isFixedPositionAds() -> dataSize + fixedAdPositions.size
            else -> dataSize + dataSize / repeatInterval
        }
    }

    /**
     * Returns the original position ignoring filled ad slots.
     */
    fun getOriginalPosition(position: Int): Int {
        return when {
            !areAdsEnabled() -> position
            isFixedPositionAds() -> getFixedPositionPosition(position)
            else -> position - (position + 1) / (repeatInterval + 1)
        }
    }

    /**
     * Returns the adjusted position including filled ad slots.
     */
    fun getPhAdsPosition(originalAdapterPosition: Int): Int {
        // Maps a data index to its adapter position. In interval mode, with repeatInterval 33,
        // index 0 maps to 0 and index 33 to 33 + 33/33 = 34, past the ad at 33.
        return when {
            !areAdsEnabled() -> originalAdapterPosition
            isFixedPositionAds() -> {
                // Fixed positions are adapter slots. Counting the ones up to the index and then
                // counting again over the widened range, until no more fall inside it, accounts
                // for ads that each shift pushes past, adjacent ones included.
                var fixedAdsUpToPosition = countIntegersSmallerOrEQThan(originalAdapterPosition)
                var fillerCount = getTotalFixedPosAdsInRange(originalAdapterPosition + fixedAdsUpToPosition)
                while (fillerCount != fixedAdsUpToPosition) {
                    fixedAdsUpToPosition = fillerCount
                    fillerCount = getTotalFixedPosAdsInRange(originalAdapterPosition + fixedAdsUpToPosition)
                }
                originalAdapterPosition + fillerCount
            }
            else -> originalAdapterPosition + originalAdapterPosition / repeatInterval
        }
    }

    /**
     * Checks if the given position is a filled ad slot based on the ad mode.
     */
    fun isAdPosition(position: Int): Boolean {
        return when {
            !areAdsEnabled() -> false
            isFixedPositionAds() -> fixedAdPositions.contains(position)
            else -> (position + 1) % (repeatInterval + 1) == 0
        }
    }

    fun isFilledPosition(position: Int) = isAdPosition(position)
    fun isFixedPositionAds() = adSettings.adMode.type == AdMode.TYPE_FIXED_POSITIONS
    fun isGridLayout() = gridLayoutSpan != 0

    fun setBannerAdLayout(@LayoutRes layout: Int) {
        bannerAdLayout = layout
    }

    fun setGridLayoutSpan(span: Int) {
        gridLayoutSpan = span
    }

    fun setNativeAdLayout(@LayoutRes layout: Int) {
        nativeAdLayout = layout
    }

    /**
     * Starts preloading banner or native ads, depending on the configured ad type.
     */
    internal fun startPreloadingAds() {
        if (adSettings.adType == AdType.BANNER) {
            loadBannerAd()
        } else if (adSettings.adType == AdType.NATIVE) {
            initNativeAd()
        }
    }

    internal fun updateRepeatInterval(interval: Int) {
        repeatInterval = interval
    }
}
