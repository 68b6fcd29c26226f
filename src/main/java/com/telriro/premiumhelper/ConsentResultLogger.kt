/*
 * Logs a consent result's code and error message at debug level, then runs the optional completion
 * callback if one is given.
 */
package com.telriro.premiumhelper

import com.telriro.ads.PhConsentManager
import timber.log.Timber

class ConsentResultLogger(private val onDone: (() -> Unit)?) :
    (PhConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: PhConsentManager.ConsentResult) {
        Timber.d("On contest done. Code: ${result.code} Message: ${result.errorMessage}")
        onDone?.invoke()
    }
}
