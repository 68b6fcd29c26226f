/*
 * Registers process lifecycle callbacks, initializes autoInterstitialsCoordinator, then returns a
 * PhSecretScreenManager built from application, phScope and shakeDetector.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager

suspend fun PremiumHelper.createSecretScreenManager(): PhSecretScreenManager {
    registerProcessLifecycleCallbacks()
    autoInterstitialsCoordinator.initialize()
    return PhSecretScreenManager(application, phScope, shakeDetector)
}
