package com.applovin.mediation

/**
 * Stand-in for the AppLovin SDK's revenue callback.
 */
interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
