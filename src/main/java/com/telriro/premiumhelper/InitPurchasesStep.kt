/*
 * Suspending PremiumHelper step that only delegates to initPurchases, adding no logic.
 */
package com.telriro.premiumhelper

suspend fun PremiumHelper.initPurchasesStep() {
    initPurchases()
}
