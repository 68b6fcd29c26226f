package com.telriro.ads.consent

import android.app.Activity
import android.content.Context

/**
 * Stand-in for the consent service, which cannot be reached here: it knows of no rule that asks
 * this user for consent, so no form is required.
 */
class ConsentService(private val context: Context) {
    private var status = STATUS_UNKNOWN

    suspend fun requestConsentInfoUpdate() {
        status = STATUS_NOT_REQUIRED
    }

    fun isFormRequired() = status == STATUS_REQUIRED

    suspend fun showForm(activity: Activity) {
        status = STATUS_OBTAINED
    }

    fun status() = status

    companion object {
        const val STATUS_UNKNOWN = 0
        const val STATUS_NOT_REQUIRED = 1
        const val STATUS_REQUIRED = 2
        const val STATUS_OBTAINED = 3
    }
}
