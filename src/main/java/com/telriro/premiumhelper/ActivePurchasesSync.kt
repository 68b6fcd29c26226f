/*
 * Suspends while billing fetches active purchases; the result is discarded.
 */
package com.telriro.premiumhelper

internal suspend fun PremiumHelper.syncActivePurchases() {
    billing.getActivePurchases()
}
