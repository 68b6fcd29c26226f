package com.telriro.ads.network

import android.app.Activity
import android.content.Context
import android.view.View
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdErrorNew
import com.telriro.ads.PhOnUserEarnedRewardListener
import timber.log.Timber

/**
 * Stand-in for the ad networks' service, which cannot be reached here: it starts at once and
 * has no ad to show.
 */
object AdNetwork {
    suspend fun initialize(context: Context) {
        Timber.d("Ad networks for ${context.packageName}: none to start")
    }

    fun showDebugScreen(context: Context) {
        Timber.d("Ad networks for ${context.packageName}: no debug screen")
    }

    fun loadBanner(context: Context, adUnitId: String): View? = null

    fun showFullscreenAd(
        activity: Activity,
        adUnitId: String,
        request: FullscreenAdRequestCallback,
        rewardListener: PhOnUserEarnedRewardListener?
    ) = request.onError(PhAdErrorNew("No ad to show for $adUnitId"))
}
