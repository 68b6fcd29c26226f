package com.telriro.ads

import android.app.Activity
import android.content.Context
import com.telriro.ads.consent.ConsentService

/**
 * Asks the consent service whether the user must give consent for ads, shows its form when it
 * must, and hands the outcome on.
 */
class PhConsentManager(private val context: Context) {

    data class ConsentResult(val code: Int, val errorMessage: String? = null)

    suspend fun askForConsent(activity: Activity?, onDone: (ConsentResult) -> Unit) {
        val service = ConsentService(context)
        val result = try {
            service.requestConsentInfoUpdate()
            if (service.isFormRequired() && activity != null) service.showForm(activity)
            ConsentResult(service.status())
        } catch (e: Exception) {
            ConsentResult(ConsentService.STATUS_UNKNOWN, e.message)
        }
        onDone(result)
    }
}
