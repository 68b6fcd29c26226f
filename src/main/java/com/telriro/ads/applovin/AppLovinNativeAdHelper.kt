/*
 * Builds an AppLovin native-ad view from a PhNativeAdViewBinder's layout and view ids, then fills
 * it once an ad has loaded. createAppLovinNativeAdView returns a view that shows the shimmer and
 * hides the ad container. populateAdView renders the ad through the loader and swaps those two
 * views, so together they give a placeholder followed by content.
 */
package com.telriro.ads.applovin

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.telriro.ads.nativead.PhNativeAdViewBinder
import com.telriro.premiumhelper.R

object AppLovinNativeAdHelper {
    fun createAppLovinNativeAdView(binder: PhNativeAdViewBinder): MaxNativeAdView {
        val container = FrameLayout(binder.context)

        val wrappedContext =
            ContextThemeWrapper(binder.context, R.style.PhNativeAdStyle)
        // Cloning the inflater with a theme wrapper applies PhNativeAdStyle to the inflated layout
        // while the caller's context stays unchanged.
        val localInflater = LayoutInflater.from(binder.context).cloneInContext(wrappedContext)
        localInflater.inflate(
            binder.layoutResourceId,
            container,
            true
        )
        // The builder gets the container, which now holds the inflated layout, so each binder id
        // is resolved inside it.
        val adViewBinder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(container)
            .setTitleTextViewId(binder.titleTextViewId)
            .setBodyTextViewId(binder.bodyTextViewId)
            .setAdvertiserTextViewId(binder.advertiserTextViewId)
            .setIconImageViewId(binder.iconImageViewId)
            .setMediaContentViewGroupId(binder.mediaContentViewGroupId)
            .setOptionsContentViewGroupId(binder.optionsContentViewGroupId)
            .setCallToActionButtonId(binder.callToActionButtonId)
            .build()
        return MaxNativeAdView(adViewBinder, binder.context).apply {
            container.findViewById<View>(binder.ratingBarId)?.isVisible = false
            container.findViewById<View>(binder.shimmerViewId)?.isVisible = true
            // isInvisible keeps the container's layout space while the shimmer is showing.
            container.findViewById<View>(binder.adContainerViewId)?.isInvisible = true
        }
    }

    fun populateAdView(
        loader: MaxNativeAdLoader,
        adView: MaxNativeAdView,
        ad: MaxAd,
        binder: PhNativeAdViewBinder
    ) {
        loader.render(adView, ad)
        adView.findViewById<View>(binder.shimmerViewId)?.isVisible = false
        adView.findViewById<View>(binder.adContainerViewId)?.isVisible = true
    }
}
