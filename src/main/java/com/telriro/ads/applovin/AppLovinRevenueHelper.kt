package com.telriro.ads.applovin

import android.os.Bundle
import com.applovin.mediation.MaxAd

object AppLovinRevenueHelper {
    /**
     * The paid impression of [ad] as analytics parameters.
     */
    fun convertParameters(ad: MaxAd) = Bundle().apply {
        putString("ad_unit_id", ad.adUnitId)
        putString("network", ad.networkName)
        putDouble("value", ad.revenue)
        putString("currency", "USD")
    }
}
