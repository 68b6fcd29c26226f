package com.telriro.premiumhelper.billing

import com.android.billingclient.api.BillingClient

/**
 * The store's answer to a purchase of [sku], as a billing response code.
 */
data class PurchaseResult(val responseCode: Int, val sku: String) {
    val isPurchased get() = responseCode == BillingClient.BillingResponseCode.OK
}
