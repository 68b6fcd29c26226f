package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.onSuccess

/**
 * Fetches the toto config; on success updates the capping, the fetch timestamp and the offer cache.
 * Method call is capped using [PremiumHelper.totoConfigCapping]
 */
internal suspend fun PremiumHelper.refreshTotoConfig() {
    totoConfigCapping.runWithCapping {
        totoFeature.getConfig().onSuccess {
            // Capping is updated only on success, so a failed fetch can be retried at the next
            // call.
            totoConfigCapping.update()
            preferences.set("toto_get_config_timestamp", System.currentTimeMillis())
            billing.updateOfferCache()
        }
    }
}
