/*
 * Finishes the main activity when the rate flow ends, if an in-app review was shown or the ad
 * manager's back-press handler returns true.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.RateHelper

class MainActivityRateListener(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowComplete(
        reviewUiShown: RateHelper.RateUi,
        negativeIntent: Boolean
    ) {
        // Short-circuits, so the ad manager is not consulted after an in-app review.
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW || helper.adManager.onMainActivityBackPressed(
                activity
            )
        ) {
            activity.finish()
        }
    }
}
