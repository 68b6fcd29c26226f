/*
 * Describes a native ad layout: the layout resource plus the view id of each part. It is built
 * with the Builder and passed to AppLovinNativeAdHelper, which makes the native ad view from it
 * and fills that view.
 */
package com.telriro.ads.nativead

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * The layout of a native ad and the ids of its parts.
 */
class PhNativeAdViewBinder private constructor(
    val context: Context,
    @LayoutRes val layoutResourceId: Int,
    @IdRes val adContainerViewId: Int,
    @IdRes val titleTextViewId: Int,
    @IdRes val advertiserTextViewId: Int,
    @IdRes val bodyTextViewId: Int,
    @IdRes val ratingBarId: Int,
    @IdRes val iconImageViewId: Int,
    @IdRes val mediaContentViewGroupId: Int,
    @IdRes val optionsContentViewGroupId: Int,
    @IdRes val shimmerViewId: Int,
    @IdRes val callToActionButtonId: Int
) {
    /**
     * Keeps the context given here for the built binder. Each setter returns this builder so calls
     * chain, and build copies the current values, so setter calls made afterwards leave an already
     * built binder unchanged.
     */
    class Builder(private val context: Context) {
        /**
         * 0 is never a valid Android resource id, so a part whose setter was never called carries
         * no id.
         */
        private var layoutResourceId = 0
        private var adContainerViewId = 0
        private var titleTextViewId = 0
        private var advertiserTextViewId = 0
        private var bodyTextViewId = 0
        private var ratingBarId = 0
        private var iconImageViewId = 0
        private var mediaContentViewGroupId = 0
        private var optionsContentViewGroupId = 0
        private var shimmerViewId = 0
        private var callToActionButtonId = 0

        fun setMainViewResourceId(@LayoutRes id: Int) = apply { layoutResourceId = id }
        fun setAdContainerViewId(@IdRes id: Int) = apply { adContainerViewId = id }
        fun setTitleTextViewId(@IdRes id: Int) = apply { titleTextViewId = id }
        fun setAdvertiserTextViewId(@IdRes id: Int) = apply { advertiserTextViewId = id }
        fun setBodyTextViewId(@IdRes id: Int) = apply { bodyTextViewId = id }
        fun setRatingBarViewId(@IdRes id: Int) = apply { ratingBarId = id }
        fun setIconImageViewId(@IdRes id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(@IdRes id: Int) = apply { mediaContentViewGroupId = id }
        fun setShimmerViewId(@IdRes id: Int) = apply { shimmerViewId = id }
        fun setCallToActionButtonId(@IdRes id: Int) = apply { callToActionButtonId = id }

        /**
         * Arguments go in constructor order. Every id is an Int, so swapping two here would still
         * compile but would bind the wrong views.
         */
        fun build() = PhNativeAdViewBinder(
            context, layoutResourceId, adContainerViewId, titleTextViewId, advertiserTextViewId, bodyTextViewId,
            ratingBarId, iconImageViewId, mediaContentViewGroupId, optionsContentViewGroupId, shimmerViewId,
            callToActionButtonId
        )
    }
}
