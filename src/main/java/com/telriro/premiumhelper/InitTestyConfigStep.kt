package com.telriro.premiumhelper

/**
 * Step wrapper that suspends until Testy initialization returns.
 */
private suspend fun PremiumHelper.initTestyConfigStep() {
    initTesty()
}
