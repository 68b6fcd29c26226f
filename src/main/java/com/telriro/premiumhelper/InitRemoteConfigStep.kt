package com.telriro.premiumhelper

/**
 * Step wrapper that suspends until remote config initialization returns.
 */
private suspend fun PremiumHelper.initRemoteConfigStep() {
    initRemoteConfig()
}
