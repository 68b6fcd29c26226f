package com.telriro.premiumhelper

import android.os.Looper
import com.telriro.premiumhelper.billing.Billing
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** Billing that the store answers as paid: only tests set it. */
class PaidBilling : Billing() {
    var queries = 0
    override suspend fun queryPurchases(): List<String> = listOf("premium_placeholder_sku").also { queries++ }
}

/** Billing that counts the store's purchase queries and stays unpaid. */
class CountingBilling : Billing() {
    var queries = 0
    override suspend fun queryPurchases(): List<String> = emptyList<String>().also { queries++ }
}

/** Keeps what the app logs, to see what reached the log-only stand-ins. */
class LogCapture : Timber.Tree() {
    val lines = mutableListOf<String>()
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        lines += "$tag: $message"
    }

    fun has(text: String) = lines.any { text in it }

    companion object {
        fun plant() = LogCapture().also { Timber.uprootAll(); Timber.plant(it) }
    }
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun usePaidBilling() = PaidBilling().also { PremiumHelper.getInstance().billing = it }
