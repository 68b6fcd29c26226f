/*
 * Asks the rate helper first. While a rating is due, it shows the rate dialog and calls onDone
 * when that flow ends, whatever the user chose. Otherwise it requests an interstitial and hands
 * onDone to that ad's dismiss callback.
 */
package com.telriro.premiumhelper

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.telriro.ads.AdManager
import com.telriro.premiumhelper.ui.rate.RateHelper

/**
 * A happy moment asks for a rating while one is due, and shows an interstitial otherwise.
 */
class HappyMoment(private val rateHelper: RateHelper, private val adManager: AdManager) {
    fun show(activity: AppCompatActivity, @StringRes reviewTitleRes: Int, onDone: () -> Unit) {
        if (rateHelper.shouldShowRateDialog()) {
            rateHelper.showRateDialog(activity.supportFragmentManager, "happy_moment", object : RateHelper.OnRateFlowCompleteListener {
                override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, negativeIntent: Boolean) = onDone()
            }, reviewTitleRes)
        } else {
            adManager.showInterstitialAd(activity, InterstitialDismissCallback(onDone))
        }
    }
}
