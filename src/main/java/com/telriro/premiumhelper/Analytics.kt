/*
 * Sends the library's events through one AnalyticsPlatform made by initialize. Before that the
 * platform is null, so property and event calls do nothing. An ad shown event carries the type's
 * enum name; a load error carries the type and the message.
 */
package com.telriro.premiumhelper

import android.content.Context
import android.os.Bundle
import com.telriro.ads.AdManager
import com.telriro.premiumhelper.analytics.AnalyticsPlatform

/**
 * The library's events, sent to the analytics platform.
 */
class Analytics {
    private var platform: AnalyticsPlatform? = null

    fun initialize(context: Context) {
        platform = AnalyticsPlatform(context)
    }

    fun setUserProperty(name: String, value: String) {
        platform?.setUserProperty(name, value)
    }

    fun onAdShown(type: AdManager.AdType) = send("Ad_shown", Bundle().apply { putString("type", type.name) })

    fun onPaidImpression(params: Bundle) = send("paid_ad_impression", params)

    fun onAdError(type: String, message: String?) =
        send("Ad_load_error", Bundle().apply { putString("type", type); putString("message", message) })

    private fun send(event: String, params: Bundle) {
        platform?.logEvent(event, params)
    }
}
