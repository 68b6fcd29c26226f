package com.telriro.premiumhelper

suspend fun PremiumHelper.enableDebugPanelStep() {
    // In debug mode, a shake opens the ads debug screen when the ad manager supports it
    if (isDebugMode && adManager.isDebugPanelSupported()) {
        // Adds a new listener on each call, so repeated calls stack listeners.
        shakeDetector.addShakeListener(ShakeDebugListener(this))
    }
}
