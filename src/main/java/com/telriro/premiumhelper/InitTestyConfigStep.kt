/*
 * Suspending PremiumHelper step that only calls initTesty, with no extra logic.
 */
package com.telriro.premiumhelper

suspend fun PremiumHelper.initTestyConfigStep() {
    initTesty()
}
