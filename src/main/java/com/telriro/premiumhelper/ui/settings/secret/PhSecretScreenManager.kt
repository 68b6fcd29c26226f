package com.telriro.premiumhelper.ui.settings.secret

import android.app.Application
import com.telriro.premiumhelper.configuration.testy.TestyUtils
import com.telriro.premiumhelper.util.ShakeDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the secret settings when the device is shaken, where the testing tools may be used.
 */
class PhSecretScreenManager(
    private val application: Application,
    private val scope: CoroutineScope,
    shakeDetector: ShakeDetector
) : ShakeDetector.ShakeDetectorListener {
    init {
        shakeDetector.addShakeListener(this)
    }

    override fun onShakeDetected() {
        scope.launch {
            if (TestyUtils.checkIfTestyCouldBeUsed(application)) PhSecretSettingsActivity.start(application)
        }
    }
}
