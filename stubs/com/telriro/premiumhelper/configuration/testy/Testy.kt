package com.telriro.premiumhelper.configuration.testy

import android.content.Context
import timber.log.Timber

/**
 * Stand-in for the Testy testing service, which cannot be reached here: connecting only logs.
 */
object Testy {
    suspend fun connect(context: Context) {
        Timber.d("Testy: no testing service for ${context.packageName}")
    }
}
