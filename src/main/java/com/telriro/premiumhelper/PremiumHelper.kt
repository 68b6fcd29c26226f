/*
 * Holds the single library instance that initialize creates and getInstance returns, and builds
 * its parts with shared state: preferences, configuration with remote config, analytics, billing,
 * the ad manager, the rate helper and happy moments. Startup runs as ordered steps in a
 * main-thread scope, where one failing child does not cancel the others. Each time the process
 * comes to the foreground, purchases refresh under a time capping and the Toto config refreshes.
 * The one exception is a start that follows a call to ignoreNextAppStart. Purchases made here sync
 * the active purchases and then reach every observer of purchaseResults.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.ads.AdManager
import com.telriro.ads.PhAdListener
import com.telriro.ads.PhConsentManager
import com.telriro.ads.nativead.PhNativeAdViewBinder
import com.telriro.premiumhelper.billing.Billing
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.configuration.testy.Testy
import com.telriro.premiumhelper.remoteconfig.RemoteConfig
import com.telriro.premiumhelper.toto.TotoFeature
import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.settings.SettingsApi
import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.ShakeDetector
import com.telriro.premiumhelper.util.TimeCapping
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class PremiumHelper private constructor(
    val application: Application,
    appConfig: PremiumHelperConfiguration
) {
    val preferences = Preferences(application)
    val configuration = Configuration(appConfig, RemoteConfig())
    val isDebugMode get() = configuration.appConfig.isDebugMode
    val analytics = Analytics()
    /**
     * Replaceable from inside the module; hasActivePurchase and purchase use whatever instance is
     * set at call time.
     */
    var billing = Billing()
        internal set
    val adManager = AdManager(application, configuration)
    val shakeDetector = ShakeDetector(application)
    /**
     * A SupervisorJob means a failing child, such as a step that throws, cancels neither the scope
     * nor its siblings; AdsErrorReporter launches its reports here too.
     */
    val phScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val settingsApi = SettingsApi()
    val rateHelper = RateHelper(configuration, preferences)
    val autoInterstitialsCoordinator = AutoInterstitialsCoordinator(application)
    val happyMoment = HappyMoment(rateHelper, adManager)
    val totoFeature = TotoFeature()
    /**
     * A window of 24 hours, 86400000 ms, between Toto config loads.
     */
    val totoConfigCapping = TimeCapping(TimeUnit.HOURS.toMillis(TOTO_CONFIG_CAPPING_HOURS))
    /**
     * Built from the configured seconds; onHappyMoment restarts it each time its block runs.
     */
    private val happyMomentCapping = TimeCapping(TimeUnit.SECONDS.toMillis(appConfig.happyMomentCappingSeconds))
    private val purchaseRefreshCapping = TimeCapping(TimeUnit.MINUTES.toMillis(PurchaseRefreshCapping()))
    /**
     * A PublishSubject replays nothing, so an observer hears only the results that come after it
     * subscribes.
     */
    private val purchaseResults = PublishSubject.create<PurchaseResult>()
    /**
     * Set by ignoreNextAppStart, then cleared by the next process start, which it skips.
     */
    private var ignoreNextAppStart = false
    var secretScreenManager: PhSecretScreenManager? = null
        private set

    /**
     * Runs the startup steps in order in [phScope]; remote config and the Toto config load
     * side by side.
     */
    private fun startInitialization() {
        // Counted synchronously before anything is launched, so initTotoConfig sees a count of 1
        // on the very first launch.
        preferences.incrementAppStarts()
        phScope.launch {
            // Launched as its own child, so ad network setup runs beside the steps below instead
            // of holding them up.
            launch { adManager.initialize() }
            enableDebugPanelStep()
            initAnalyticsStep()
            initPurchasesStep()
            initTestyConfigStep()
            // Both config loads start together, and the wait covers both; the remote config branch
            // yields true once its step returns.
            waitForInitComplete(async { initRemoteConfigStep(); true }, async { initTotoConfigStep() })
            // Made only after both config loads have finished.
            secretScreenManager = createSecretScreenManager()
            waitAdManagerInitStep()
        }
    }

    internal fun initAnalytics() = analytics.initialize(application)

    internal fun initPermissionsAnalytics() = analytics.setUserProperty(
        "notifications_enabled",
        NotificationManagerCompat.from(application).areNotificationsEnabled().toString()
    )

    internal suspend fun initPurchases() {
        syncActivePurchases()
        billing.updateOfferCache()
    }

    internal suspend fun initRemoteConfig() = configuration.remoteConfig.fetch()

    internal suspend fun initTesty() {
        if (isDebugMode) Testy.connect(application)
    }

    /**
     * Loads the Toto config; the result is whether this is still taken as the first session,
     * which a failed load clears.
     */
    internal suspend fun initTotoConfig(): Boolean {
        // A first session means at most one recorded start. The flag is held in a BooleanRef so
        // totoInitFailureCallback can change it, and the value is read after that callback has
        // run.
        val isFirstSession = Ref.BooleanRef().apply { element = preferences.getAppStarts() <= 1 }
        // Success passes the config value to the callback from totoInitEndCallback; failure passes
        // the whole failure, together with the flag, to totoInitFailureCallback.
        when (val result = totoFeature.getConfig()) {
            is PHResult.Success -> totoInitEndCallback()(result.value)
            is PHResult.Failure -> totoInitFailureCallback(isFirstSession)(result)
        }
        return isFirstSession.element
    }

    /**
     * Each start of the app (the process coming to the foreground) refreshes the purchases,
     * capped by [PurchaseRefreshCapping], and the Toto config, unless [ignoreNextAppStart] was
     * called before the app was left.
     */
    fun registerProcessLifecycleCallbacks() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Consumes the flag: only the single start right after ignoreNextAppStart is
                // skipped, for purchases and Toto config alike.
                if (ignoreNextAppStart) {
                    ignoreNextAppStart = false
                    return
                }
                // update is called inside the block, so the window restarts only when a refresh
                // actually runs.
                purchaseRefreshCapping.runWithCapping {
                    purchaseRefreshCapping.update()
                    ActivePurchasesOnStart(this@PremiumHelper)()
                }
                // Not held by the purchase capping here, so it is launched on every start that was
                // not skipped.
                phScope.launch { refreshTotoConfig() }
            }
        })
    }

    fun ignoreNextAppStart() {
        ignoreNextAppStart = true
    }

    fun hasActivePurchase() = billing.hasActivePurchase()

    fun observePurchaseResultRx(): Observable<PurchaseResult> = purchaseResults

    /**
     * Asks the store to buy [sku] and hands the result to every observer.
     */
    suspend fun purchase(activity: Activity, sku: String): PurchaseResult =
        billing.purchase(activity, billing.getOffer(sku)).also {
            syncActivePurchases()
            purchaseResults.onNext(it)
        }

    suspend fun loadNativeAdsCommon(
        binder: PhNativeAdViewBinder,
        listener: PhAdListener = PhAdListener()
    ): PHResult<View> = adManager.loadNativeAd(binder, listener)

    /**
     * Defaults to the application context, which needs a new task to start an activity, so that
     * flag is added for any context that is not an activity.
     */
    fun showPremiumOffering(source: String, context: Context = application) {
        context.startActivity(
            Intent(context, StartLikeProActivity::class.java)
                .putExtra(StartLikeProActivity.EXTRA_SOURCE, source)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }

    fun showRateDialog(
        fm: FragmentManager,
        source: String? = null,
        onRateFlowCompleteListener: RateHelper.OnRateFlowCompleteListener? = null
    ) = rateHelper.showRateDialog(fm, source, onRateFlowCompleteListener)

    fun showPrivacyPolicy(activity: Activity) = openUrl(activity, configuration.appConfig.privacyPolicyUrl)

    fun showTermsAndConditions(activity: Activity) = openUrl(activity, configuration.appConfig.termsAndConditionsUrl)

    private fun openUrl(activity: Activity, url: String) {
        // Set first, so coming back from the viewer does not count as an app start.
        ignoreNextAppStart()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    suspend fun showConsentDialog(context: Context, onDone: (() -> Unit)? = null) {
        // A context that is not an activity becomes null, so only the consent status is requested
        // and no form is shown.
        PhConsentManager(application).askForConsent(context as? Activity, ConsentResultLogger(onDone))
    }

    /**
     * Shows the rate flow when it is due, finishing the activity when it ends; otherwise the
     * ad manager decides whether back leaves the main activity.
     */
    fun onMainActivityBackPressed(activity: Activity) {
        // The rate flow comes first, and only for an AppCompatActivity, which supplies the
        // fragment manager the dialog needs.
        if (activity is AppCompatActivity && rateHelper.shouldShowRateDialog()) {
            showRateDialog(
                activity.supportFragmentManager,
                source = "relaunch",
                onRateFlowCompleteListener = MainActivityRateListener(activity, this)
            )
        } else if (adManager.onMainActivityBackPressed(activity)) {
            // Reached only when the ad manager returns true; false means the exit banner holds the
            // user and the activity stays open.
            activity.finish()
        }
    }

    fun onHappyMoment(activity: AppCompatActivity, @StringRes reviewTitleRes: Int = -1, delay: Int = 0) {
        // The block runs only when the capping allows, and update restarts the window at once,
        // before the moment is shown. Flagging the moment as showing makes any pending
        // next-activity action wait.
        happyMomentCapping.runWithCapping {
            happyMomentCapping.update()
            autoInterstitialsCoordinator.setHappyMomentShowing(true)
            // Launched in the activity's lifecycleScope, so the moment is cancelled along with
            // that activity.
            activity.lifecycleScope.launch { showHappyMoment(delay, activity, reviewTitleRes) {} }
        }
    }

    fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delay: Int) {
        // Tried on the next other activity that resumes, and only if that activity is an
        // AppCompatActivity; the capping is checked then, not now.
        autoInterstitialsCoordinator.onNextActivity(activity) { next ->
            if (next is AppCompatActivity) onHappyMoment(next, -1, delay)
        }
    }

    companion object {
        const val VERSION = "1.0.0"
        private const val TOTO_CONFIG_CAPPING_HOURS = 24L
        /**
         * Set by initialize; a second call replaces it and starts the startup steps again.
         */
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize() was not called")

        /**
         * Makes the helper for this application run and starts the library's startup steps.
         */
        @JvmStatic
        fun initialize(application: Application, config: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, config).also { it.startInitialization() }
        }
    }
}
