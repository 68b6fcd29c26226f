/*
 * Logs each paid-revenue callback as a paid impression from AppLovinRevenueHelper-converted
 * parameters, then notifies the PhAdListener; it logs no shown event.
 */
package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.telriro.ads.PhAdListener
import com.telriro.premiumhelper.PremiumHelper

class AppLovinRevenueListener(private val listener: PhAdListener) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        PremiumHelper.getInstance().analytics.onPaidImpression(AppLovinRevenueHelper.convertParameters(ad))
        listener.onAdImpression()
    }
}
