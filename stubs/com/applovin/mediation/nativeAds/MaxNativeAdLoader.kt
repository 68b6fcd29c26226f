package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

/**
 * Stand-in for the AppLovin SDK's native ad loader. No ad network can be reached here, so a
 * load always fails with NO_FILL; a loaded ad given to [render] is shown in its view.
 */
class MaxNativeAdLoader(private val adUnitId: String, private val context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            listener?.onNativeAdLoadFailed(adUnitId, MaxError(NO_FILL, "No ad network answered"))
        }
    }

    fun render(adView: MaxNativeAdView, ad: MaxAd): Boolean {
        val assets = ad.nativeAd ?: return false
        adView.render(assets)
        return true
    }

    companion object {
        const val NO_FILL = 204
    }
}
