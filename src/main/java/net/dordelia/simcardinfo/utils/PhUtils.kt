/*
 * Gathers the app's premium, ad, rating, permission and settings calls into one stateless object,
 * so activities reach the Premium and PremiumHelper APIs through a single place. initialize is
 * handed the Application. It builds the rate-dialog and ad-unit configurations from string, color
 * and layout resources and passes them to PremiumHelper.initialize together with the main activity
 * class and capping intervals. Most other methods forward directly to Premium. Each of the three
 * ad methods first checks hasActivePurchase, so a user with an active purchase gets no
 * interstitial or rewarded ad from these calls.
 */
package net.dordelia.simcardinfo.utils

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.ads.PhOnUserEarnedRewardListener
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.permissions.PermissionRequester
import com.telriro.permissions.PermissionUtils
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.settings.Settings
import com.telriro.premiumhelper.ui.settings.SettingsFragment

import net.dordelia.simcardinfo.MainActivity
import net.dordelia.simcardinfo.R

import timber.log.Timber

/**
 * Holds no fields; every id, address and link it passes on is read from the given Context's
 * resources at call time.
 */
object PhUtilsKt {

    /**
     * The extension form builds the default config from its receiver Context when no config is
     * given; otherwise it matches the overload below.
     */
    fun Context.getPhSettingsFragment(config: Settings.Config = buildDefaultSettingsConfig(this)): SettingsFragment {
        return Premium.getSettingsApi().buildSettingsFragment(config)
    }

    /**
     * Overload for callers without a Context, who must supply the config themselves.
     */
    fun getPhSettingsFragment(config: Settings.Config): SettingsFragment {
        return Premium.getSettingsApi().buildSettingsFragment(config)
    }

    /**
     * Each ad unit id comes from its own string resource, so ids change without code changes; only
     * initialize uses this, with null as the companion argument.
     */
    private fun getAdMobConfig(context: Context): AdManagerConfiguration = AdManagerConfiguration.Builder()
        .bannerAd(context.getString(R.string.ph_banner_ad_id))
        .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
        .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
        .nativeAd(context.getString(R.string.ph_native_ad_id))
        .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
        .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
        .build()

    /**
     * Support addresses come from the same string resources as buildDefaultSettingsConfig, so the
     * rate dialog and settings screen point to the same mail targets.
     */
    private fun getRateConfig(context: Context): RateDialogConfiguration {
        return RateDialogConfiguration.Builder()
            .dialogType(Configuration.RateDialogType.STARS)
            .dialogMode(RateHelper.RateMode.VALIDATE_INTENT)
            .dialogStyle(
                RateDialogConfiguration.RateBarDialogStyle.Builder()
                    .buttonColor(R.color.ph_cta_color)
                    .build()
            )
            .rateSessionStart(1)
            .supportEmail(context.getString(R.string.ph_support_email))
            .supportEmailVip(context.getString(R.string.ph_support_email_vip))
            .build()
    }

    /**
     * JvmStatic lets Java callers invoke PhUtilsKt.requestPermission directly instead of going
     * through INSTANCE.
     */
    @JvmStatic
    fun requestPermission(
        context: Context,
        permissionRequester: PermissionRequester,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
    ) {
        // All four handlers are registered on the requester before request() starts the flow, so
        // none of the outcomes can arrive before its handler is set.
        permissionRequester
            .onGranted {
                // Both outcome callbacks default to null, in which case a grant or denial is
                // silently ignored.
                onGranted?.invoke()
            }
            .onDenied {
                onDenied?.invoke()
            }
            .onRationale {
                // The rationale dialog receives the same requester along with the title, message
                // and button text from resources.
                PermissionUtils.showPermissionRationale(
                    context,
                    permissionRequester,
                    context.getString(R.string.permissions_required),
                    context.getString(R.string.rationale_permission),
                    context.getString(R.string.OK),
                )
            }
            .onPermanentlyDenied { _, shouldShowDialog ->
                if (shouldShowDialog) {
                    // The first lambda argument is ignored, and when shouldShowDialog is false
                    // nothing is shown and no caller callback runs for this outcome.
                    PermissionUtils.showOpenSettingsDialog(
                        context,
                        context.getString(R.string.permissions_required),
                        context.getString(R.string.permission_settings_message),
                        context.getString(R.string.OK),
                        context.getString(R.string.cancel)
                    )
                }
            }
            .request()
    }

    /**
     * Used as the default config by getPhSettingsFragment and openPhSettings.
     */
    fun buildDefaultSettingsConfig(context: Context) =
        Settings.Config.Builder(
            supportMail = context.getString(R.string.ph_support_email),
            supportMailVip = context.getString(R.string.ph_support_email_vip)
        ).build()

    /**
     * Consulted by every ad method here to skip ads for users with an active purchase.
     */
    fun hasActivePurchase() = Premium.hasActivePurchase()


    fun ignoreNextAppStart() = Premium.ignoreNextAppStart()


    /**
     * Capping intervals are in seconds, for example 30 between interstitials and 120 between happy
     * moments. Exit confirmation ads are switched off even though exit banner and exit native ids
     * are configured in getAdMobConfig.
     */
    fun initialize(application: Application) = PremiumHelper.initialize(
        application,
        PremiumHelperConfiguration.Builder(isDebugMode = false)
            .mainActivityClass(MainActivity::class.java)
            .configureMainOffer(application.getString(R.string.ph_main_sku))
            .startLikeProActivityLayout(R.layout.activity_start_like_pro_x_to_close)
            .relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium)
            .relaunchOneTimeActivityLayout(R.layout.activity_relaunch_premium_one_time)
            .rateDialogConfiguration(getRateConfig(application))
            .adManagerConfiguration(getAdMobConfig(application), null)
            .showExitConfirmationAds(false)
            .preventAdFraud(true)
            .setInterstitialCapping(intervalInSeconds = 30)
            .useTestAds(false)
            .setHappyMomentCapping(intervalInSeconds = 120)
            .termsAndConditionsUrl(application.getString(R.string.ph_terms_link))
            .privacyPolicyUrl(application.getString(R.string.ph_privacy_policy_link))
            .build()
    )

    /**
     * A null activity returns immediately without logging; otherwise the delay, 500 by default, is
     * passed through unchanged.
     */
    fun onHappyMoment(activity: AppCompatActivity?, delay: Int = 500) {
        val currentActivity = activity ?: return
        Timber.d("onHappyMoment: Activity=${currentActivity.javaClass.simpleName}")
        Premium.onHappyMoment(currentActivity, -1, delay)
    }

    fun onMainActivityBackPressed(activity: Activity) = Premium.onMainActivityBackPressed(activity)


    /**
     * Without an explicit config, the settings screen gets the default one built from this
     * context.
     */
    fun openPhSettings(context: Context, config: Settings.Config = buildDefaultSettingsConfig(context)) {
        Premium.getSettingsApi().openSettingActivity(context, config)
    }

    /**
     * The recipient address is the same support string used by the rate and settings configs.
     */
    fun sendEmail(activity: Activity) {
        Premium.Utils.sendEmail(
            context = activity,
            email = activity.getString(R.string.ph_support_email),
            subject = activity.getString(R.string.ph_support_email_vip)
        )
    }

    fun shareMyApp(activity: Activity) = Premium.Utils.shareMyApp(activity)


    /**
     * Uses the same 500 default delay as onHappyMoment.
     */
    fun showHappyMomentOnNextActivity(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        Premium.showHappyMomentOnNextActivity(appCompatActivity, delay)
    }


    /**
     * Logging happens before the purchase check, so calls are recorded even when no ad is shown;
     * no content callback is passed.
     */
    fun showInterstitialAd(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=${activity.javaClass.simpleName}")

        if (!hasActivePurchase()) {
            Premium.Ads.showInterstitialAd(activity, null)
        }
    }

    /**
     * Gated on hasActivePurchase like showInterstitialAd.
     */
    fun showInterstitialAdOnNextActivity(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=${activity.javaClass.simpleName}")

        if (!hasActivePurchase()) {
            Premium.Ads.showInterstitialAdOnNextActivity(activity)
        }
    }

    fun showPremiumOffering(activity: Activity, source: String = "") = Premium.showPremiumOffering(activity, source)

    fun showPrivacyPolicy(activity: Activity) = Premium.showPrivacyPolicy(activity)

    /**
     * Takes a FragmentManager instead of an Activity, so callers must pass the fragment manager of
     * the host screen.
     */
    fun showRateDialog(fm: FragmentManager) = Premium.showRateDialog(fm)

    /**
     * Logs under the interstitial tag and shows the ad only without an active purchase; for a
     * buyer, neither callback is invoked here.
     */
    fun showRewardedAd(
        activity: Activity,
        rewardedAdCallback: PhOnUserEarnedRewardListener?,
        fullScreenContentCallback: PhFullScreenContentCallback?,
    ) {
        Timber.d("InterstitialAd: showRewardedAd(): Activity=${activity.javaClass.simpleName}")

        if (!hasActivePurchase()) {
            Premium.Ads.showRewardedAd(activity, rewardedAdCallback!!, fullScreenContentCallback)
        }
    }

    fun showTermsAndConditions(appCompatActivity: AppCompatActivity) = Premium.showTermsAndConditions(appCompatActivity)
}
