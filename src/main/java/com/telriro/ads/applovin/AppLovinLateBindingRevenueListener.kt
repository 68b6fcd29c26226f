/*
 * Records analytics for a paid native-ad impression, then notifies the PhAdListener of the
 * impression.
 */
package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.telriro.ads.AdManager
import com.telriro.ads.PhAdListener
import com.telriro.premiumhelper.PremiumHelper

internal class AppLovinLateBindingRevenueListener(
    private val shownTracked: Boolean,
    private val listener: PhAdListener
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        // With shownTracked false, every revenue callback logs a native shown event before the
        // paid impression.
        if (!shownTracked) {
            PremiumHelper.getInstance().analytics.onAdShown(AdManager.AdType.NATIVE)
        }

        PremiumHelper.getInstance().analytics.onPaidImpression(AppLovinRevenueHelper.convertParameters(ad))
        listener.onAdImpression()
    }
}
