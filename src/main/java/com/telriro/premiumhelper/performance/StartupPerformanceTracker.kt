package com.telriro.premiumhelper.performance

import android.os.SystemClock
import timber.log.Timber

/**
 * Measures how long the library's startup takes.
 */
class StartupPerformanceTracker private constructor() {
    private val startedAt = SystemClock.elapsedRealtime()

    fun onTotoInitializationEnd() {
        Timber.tag("STARTUP_LOGS").d("Toto initialized after ${SystemClock.elapsedRealtime() - startedAt} ms")
    }

    companion object {
        private val INSTANCE by lazy { StartupPerformanceTracker() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
