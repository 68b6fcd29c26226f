/*
 * Suspending PremiumHelper step that only calls initRemoteConfig and returns nothing.
 */
package com.telriro.premiumhelper

suspend fun PremiumHelper.initRemoteConfigStep() {
    initRemoteConfig()
}
