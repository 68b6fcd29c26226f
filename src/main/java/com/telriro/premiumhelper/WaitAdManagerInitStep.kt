/*
 * When AD_MANAGER_ASYNC_INITIALIZATION is off, logs under STARTUP_LOGS and suspends until the ad
 * manager finishes initializing; when it is on, returns at once.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration
import timber.log.Timber

suspend fun PremiumHelper.waitAdManagerInitStep() {
    if (!configuration.get(Configuration.AD_MANAGER_ASYNC_INITIALIZATION)) {
        Timber.tag("STARTUP_LOGS")
            .d("AdManager async init disabled. Waiting for initialization to complete")
        adManager.waitForInitComplete()
    }
}
