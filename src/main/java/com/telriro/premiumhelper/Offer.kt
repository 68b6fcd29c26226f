/*
 * Represents an offer by sku as a debug price string, real billing ProductDetails, or a failure.
 */
package com.telriro.premiumhelper

import com.android.billingclient.api.ProductDetails

sealed class Offer(open val sku: String) {
    data class Debug(
        override val sku: String,
        val skuType: String,
        val price: String
    ) : Offer(sku)

    data class Real(
        override val sku: String,
        val skuType: String,
        val productDetails: ProductDetails
    ) : Offer(sku)

    /**
     * Holds only the sku, with no type or price.
     */
    data class Failure(override val sku: String) : Offer(sku)
}
