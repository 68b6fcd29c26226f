package com.telriro.premiumhelper.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

/**
 * Stand-in for the analytics platforms, which cannot be reached here: events and user
 * properties go to the log.
 */
class AnalyticsPlatform(private val context: Context) {
    fun logEvent(name: String, params: Bundle) {
        Timber.tag("Analytics").d("$name ${params.keySet().associateWith { params.get(it) }}")
    }

    fun setUserProperty(name: String, value: String) {
        Timber.tag("Analytics").d("${context.packageName}: $name=$value")
    }
}
