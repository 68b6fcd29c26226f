/*
 * Waits the given number of milliseconds and shows the happy moment, then clears the coordinator's
 * happy-moment-showing flag one second later.
 */
package com.telriro.premiumhelper

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

internal suspend fun PremiumHelper.showHappyMoment(
    showDelay: Int,
    activity: AppCompatActivity,
    @StringRes reviewTitleRes: Int,
    onDone: () -> Unit
) {
    // A zero or negative delay returns at once.
    delay(showDelay.toLong())
    happyMoment.show(activity, reviewTitleRes, onDone)
    // Delay for state updating
    delay(1000)
    autoInterstitialsCoordinator.setHappyMomentShowing(false)
}
