package com.google.firebase.crashlytics

import timber.log.Timber

/**
 * Stand-in for Firebase Crashlytics, a crash-report service that needs a Firebase project:
 * recorded exceptions go to the log.
 */
class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Timber.tag("Crashlytics").e(throwable)
    }

    companion object {
        private val INSTANCE by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
