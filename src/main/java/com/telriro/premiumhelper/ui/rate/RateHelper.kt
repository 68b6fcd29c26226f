package com.telriro.premiumhelper.ui.rate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.ContactSupport
import timber.log.Timber

/**
 * Asks for a rating once the user has started the app [RateDialogConfiguration.rateSessionStart]
 * times, until the user has rated.
 */
class RateHelper(private val configuration: Configuration, private val preferences: Preferences) {

    /** VALIDATE_INTENT opens the store app only when one is there, and the store's web page otherwise. */
    enum class RateMode { NONE, VALIDATE_INTENT }

    enum class RateUi { NONE, DIALOG, IN_APP_REVIEW }

    interface OnRateFlowCompleteListener {
        fun onRateFlowComplete(reviewUiShown: RateUi, negativeIntent: Boolean)
    }

    val rateConfig get() = configuration.appConfig.rateDialogConfiguration

    fun shouldShowRateDialog() =
        !preferences.getBoolean(KEY_RATED) && preferences.getAppStarts() >= rateConfig.rateSessionStart

    fun showRateDialog(
        fm: FragmentManager,
        source: String?,
        listener: OnRateFlowCompleteListener?,
        @StringRes titleRes: Int = -1
    ) {
        Timber.d("Rate dialog shown from $source")
        RateDialog.newInstance(titleRes).also { it.listener = listener }.show(fm, "RATE_DIALOG")
    }

    /**
     * Acts on the stars given: four or five open the app's store page, fewer the support mail.
     * Returns whether the rating was a negative one.
     */
    fun onRated(activity: Activity, stars: Int): Boolean {
        preferences.set(KEY_RATED, true)
        if (stars >= POSITIVE_STARS) {
            openStorePage(activity)
            return false
        }
        rateConfig.supportEmail?.let { ContactSupport.sendEmail(activity, it, rateConfig.supportEmailVip) }
        return true
    }

    private fun openStorePage(activity: Activity) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        val web = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
        )
        val useMarket = rateConfig.dialogMode != RateMode.VALIDATE_INTENT ||
            market.resolveActivity(activity.packageManager) != null
        PremiumHelper.getInstance().ignoreNextAppStart()
        activity.startActivity(if (useMarket) market else web)
    }

    companion object {
        private const val KEY_RATED = "is_rated"
        private const val POSITIVE_STARS = 4
    }
}
