/*
 * Suspending step that returns the Boolean from initTotoConfig unchanged to its caller.
 */
package com.telriro.premiumhelper

suspend fun PremiumHelper.initTotoConfigStep(): Boolean {
    return initTotoConfig()
}
