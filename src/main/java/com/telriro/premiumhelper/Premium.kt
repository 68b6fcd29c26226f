/*
 * Gives the app one static entry point. Each call fetches the PremiumHelper instance at that
 * moment and forwards to it, so every call throws until PremiumHelper.initialize has run. Ads
 * wraps the ad manager, and Utils leaves the app only after calling ignoreNextAppStart.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.ads.PhOnUserEarnedRewardListener

/**
 * The app's entry to the library.
 */
object Premium {
    private val helper get() = PremiumHelper.getInstance()

    fun hasActivePurchase() = helper.hasActivePurchase()

    fun ignoreNextAppStart() = helper.ignoreNextAppStart()

    fun getSettingsApi() = helper.settingsApi

    fun onHappyMoment(activity: AppCompatActivity, @StringRes reviewTitleRes: Int = -1, delay: Int = 0) =
        helper.onHappyMoment(activity, reviewTitleRes, delay)

    fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delay: Int = 0) =
        helper.showHappyMomentOnNextActivity(activity, delay)

    fun onMainActivityBackPressed(activity: Activity) = helper.onMainActivityBackPressed(activity)

    fun showPremiumOffering(activity: Activity, source: String) = helper.showPremiumOffering(source, activity)

    fun showPrivacyPolicy(activity: Activity) = helper.showPrivacyPolicy(activity)

    fun showTermsAndConditions(activity: Activity) = helper.showTermsAndConditions(activity)

    fun showRateDialog(fm: FragmentManager) = helper.showRateDialog(fm)

    object Ads {
        fun showInterstitialAd(activity: Activity, callback: PhFullScreenContentCallback?) =
            PremiumHelper.getInstance().adManager.showInterstitialAd(activity, callback)

        fun showInterstitialAdOnNextActivity(activity: Activity) {
            val helper = PremiumHelper.getInstance()
            // The purchase check, the capping and the ad are all decided when another activity
            // resumes, and with that activity rather than this one.
            helper.autoInterstitialsCoordinator.onNextActivity(activity) { helper.adManager.showInterstitialAd(it, null) }
        }

        fun showRewardedAd(
            activity: Activity,
            listener: PhOnUserEarnedRewardListener,
            callback: PhFullScreenContentCallback?
        ) = PremiumHelper.getInstance().adManager.showRewardedAd(activity, listener, callback)
    }

    object Utils {
        fun sendEmail(context: Context, email: String, subject: String) {
            // Set before leaving, so coming back from the mail app skips the purchase and Toto
            // refresh of the next app start.
            PremiumHelper.getInstance().ignoreNextAppStart()
            context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_SUBJECT, subject)
            )
        }

        fun shareMyApp(context: Context) {
            // Set for the same reason as in sendEmail, before the share sheet takes the user out
            // of the app.
            PremiumHelper.getInstance().ignoreNextAppStart()
            val text = "https://play.google.com/store/apps/details?id=${context.packageName}"
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(send, null).apply {
                // An activity started from a context that is not an activity needs a new task.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
