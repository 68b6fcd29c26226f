package com.telriro.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.telriro.premiumhelper.PremiumHelper

/**
 * A banner slot: it shows a banner from the ad manager and collapses when there is none or the
 * user has a purchase.
 */
class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        val helper = PremiumHelper.getInstance()
        val banner = if (helper.hasActivePurchase()) null else helper.adManager.loadBanner(context)
        isVisible = banner != null
        banner?.let { addView(it) }
    }
}
