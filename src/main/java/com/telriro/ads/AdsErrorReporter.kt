package com.telriro.ads

import android.content.Context
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.launch
import timber.log.Timber

object AdsErrorReporter {
    /**
     * Reports an ad that failed to load to analytics, off the caller's path.
     */
    fun reportAdErrorAsync(context: Context, adType: String, message: String?) {
        val helper = PremiumHelper.getInstance()
        helper.phScope.launch {
            Timber.tag("PremiumHelper").e("${context.packageName}: $adType ad failed to load: $message")
            helper.analytics.onAdError(adType, message)
        }
    }
}
