package com.telriro.premiumhelper

/**
 * Capping value used when refreshing user active purchases.
 */
object PurchaseRefreshCapping : () -> Long {
    /**
     * Always returns 5, whatever the caller's state.
     */
    override fun invoke(): Long {
        return 5L
    }
}
