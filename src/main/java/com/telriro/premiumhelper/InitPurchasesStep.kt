package com.telriro.premiumhelper

/**
 * Step wrapper that suspends until purchases initialization returns.
 */
private suspend fun PremiumHelper.initPurchasesStep() {
    initPurchases()
}
