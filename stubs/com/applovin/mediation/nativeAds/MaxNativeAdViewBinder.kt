/*
 * Binds text views by id, where an id of 0 gives none. Unlike the SDK, this stub ignores the icon,
 * media and options ids.
 */
package com.applovin.mediation.nativeAds

import android.view.View
import android.widget.TextView

/**
 * Stand-in for the AppLovin SDK's native ad view binder: the layout and where each asset goes.
 */
class MaxNativeAdViewBinder private constructor(
    val mainView: View,
    val titleTextView: TextView?,
    val bodyTextView: TextView?,
    val advertiserTextView: TextView?,
    val callToActionButton: TextView?
) {
    class Builder(private val mainView: View) {
        private var titleId = 0
        private var bodyId = 0
        private var advertiserId = 0
        private var callToActionId = 0

        fun setTitleTextViewId(id: Int) = apply { titleId = id }
        fun setBodyTextViewId(id: Int) = apply { bodyId = id }
        fun setAdvertiserTextViewId(id: Int) = apply { advertiserId = id }
        fun setIconImageViewId(id: Int) = this
        fun setMediaContentViewGroupId(id: Int) = this
        fun setOptionsContentViewGroupId(id: Int) = this
        fun setCallToActionButtonId(id: Int) = apply { callToActionId = id }

        fun build() = MaxNativeAdViewBinder(
            mainView, find(titleId), find(bodyId), find(advertiserId), find(callToActionId)
        )

        private fun find(id: Int): TextView? = if (id == 0) null else mainView.findViewById(id)
    }
}
