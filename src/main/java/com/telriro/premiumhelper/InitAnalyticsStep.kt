package com.telriro.premiumhelper

/**
 * Runs general analytics setup before the permission analytics setup.
 */
private suspend fun PremiumHelper.initAnalyticsStep() {
    initAnalytics()
    initPermissionsAnalytics()
}
