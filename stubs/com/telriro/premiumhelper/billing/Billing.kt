package com.telriro.premiumhelper.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.telriro.premiumhelper.Offer

/**
 * Stand-in for the connection to the Play store's billing service, which cannot be reached
 * here: the store reports no purchases, cannot price an offer and sells nothing, so every user
 * is unpaid.
 */
open class Billing {
    @Volatile
    private var activePurchases: List<String> = emptyList()

    /** The SKUs the store says the user owns. */
    protected open suspend fun queryPurchases(): List<String> = emptyList()

    suspend fun getActivePurchases(): List<String> = queryPurchases().also { activePurchases = it }

    fun hasActivePurchase() = activePurchases.isNotEmpty()

    /** The store cannot be asked for a price here. */
    suspend fun getOffer(sku: String): Offer = Offer.Failure(sku)

    /** No offer is priced, so there is nothing to cache. */
    suspend fun updateOfferCache() {}

    suspend fun purchase(activity: Activity, offer: Offer) =
        PurchaseResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, offer.sku)
}
