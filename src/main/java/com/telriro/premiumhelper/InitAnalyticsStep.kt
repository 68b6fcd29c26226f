/*
 * Suspending step that sets up analytics first, then permissions analytics.
 */
package com.telriro.premiumhelper

suspend fun PremiumHelper.initAnalyticsStep() {
    initAnalytics()
    initPermissionsAnalytics()
}
