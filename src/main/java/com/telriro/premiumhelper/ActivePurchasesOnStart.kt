/*
 * Starts a background refresh of active purchases when invoked, without waiting for it to finish.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivePurchasesOnStart(private val helper: PremiumHelper) : () -> Unit {
    override fun invoke() {
        // Refresh active purchases
        GlobalScope.launch {
            helper.syncActivePurchases()
        }
    }
}
