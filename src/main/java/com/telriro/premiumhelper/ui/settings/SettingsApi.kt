package com.telriro.premiumhelper.ui.settings

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.testy.TestyUtils
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.util.ContactSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsApi {

    /**
     * Prepares settings fragment with the given configuration
     *
     * @param config configuration to be transferred to new fragment
     * @return SettingsFragment instance
     */
    fun buildSettingsFragment(config: Settings.Config): SettingsFragment {
        return SettingsFragment().apply {
            // The whole configuration travels as fragment arguments, so it is restored together
            // with the fragment after recreation.
            arguments = config.asBundle()
        }
    }

    /**
     * Opens plugin built-in settings screen
     *
     * @param context activity context
     * @param config configuration to be transferred to new fragment
     */
    fun openSettingActivity(
        context: Context,
        config: Settings.Config
    ) {
        PHSettingsActivity.start(context, config, PHSettingsActivity::class.java)
    }

    /**
     * Opens plugin built-in settings screen based on provided class
     *
     * @param context activity context
     * @param config configuration to be transferred to new fragment
     */
    inline fun <reified T : PHSettingsActivity> openCustomSettingActivity(
        context: Context,
        config: Settings.Config
    ) {
        // Being reified lets a subclass of PHSettingsActivity be launched without passing its
        // Class explicitly. For example, openCustomSettingActivity<MySettings>(ctx, cfg) launches
        // MySettings.
        PHSettingsActivity.start(context, config, T::class.java)
    }

    /**
     * Opens dialog for app sharing
     *
     * @param context activity context
     */
    fun openShareAppDialog(context: Context) {
        Premium.Utils.shareMyApp(context)
    }

    /**
     * Opens full screen dialog for rating application
     *
     * @param context activity context. Dialog will not open if activity is not a [AppCompatActivity] instance
     * @param source source that triggered dialog opening
     */
    fun openRateAppDialog(context: Context, source: String) {
        (context as? AppCompatActivity)?.run {
            PremiumHelper.getInstance()
                .showRateDialog(
                    supportFragmentManager,
                    source = source
                )
        }
    }

    /**
     * Opens screen for customer support (that is open email client with given address)
     *
     * @param context activity context. Dialog will not open if activity is not a [Activity] instance
     * @param email e-mail of support
     * @param vipEmail e-mail of support for vip users
     */
    fun openCustomerSupportScreen(context: Context, email: String, vipEmail: String?) {
        (context as? Activity)?.run {
            ContactSupport.sendEmail(this, email, vipEmail)
        }
    }

    /**
     * Opens screen with privacy policy
     *
     * @param context activity context. Dialog will not open if activity is not a [Activity] instance
     */
    fun openPrivacyScreen(context: Context) {
        (context as? Activity)?.run {
            PremiumHelper.getInstance().showPrivacyPolicy(this)
        }
    }

    /**
     * Opens screen with terms and conditions
     *
     * @param context activity context. Dialog will not open if activity is not a [Activity] instance
     */
    fun openTermsScreen(context: Context) {
        (context as? Activity)?.run {
            PremiumHelper.getInstance().showTermsAndConditions(this)
        }
    }

    /**
     * Opens premium purchase dialog (plugin built-in)
     *
     * @param source source that triggered dialog opening
     */
    fun openRemoveAdsScreen(source: String) {
        // This needs no context, so it can be called from anywhere. It depends on PremiumHelper
        // already being initialized.
        PremiumHelper.getInstance().showPremiumOffering(source)
    }

    /**
     * Opens consent dialog
     *
     * @param context activity context. Dialog will not open if activity is not a [AppCompatActivity] instance
     */
    fun openCMPDialog(context: Context) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch {
            PremiumHelper.getInstance().showConsentDialog(context)
        }
    }

    /**
     * Opens secret settings screen
     *
     * @param activity activity context.
     */
    fun openSecretSettingActivity(activity: AppCompatActivity) {
        // The Testy check runs on the IO dispatcher, and start is then called from that same
        // background coroutine. The job is tied to the activity's lifecycleScope, so it is dropped
        // if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (TestyUtils.checkIfTestyCouldBeUsed(activity)) {
                PhSecretSettingsActivity.start(activity)
            }
        }
    }

    /**
     * Binds given view to open built-in app sharing dialog (plugin built-in)
     *
     * @param view view to bind open dialog action on
     */
    fun bindShareAppView(view: View) {
        view.setOnClickListener {
            openShareAppDialog(view.context)
        }
    }

    /**
     * Binds given view to open full screen dialog for rating application
     *
     * @param view view to bind open dialog action on
     * @param source source that triggered dialog opening
     */
    fun bindRateView(view: View, source: String = "preferences") {
        view.setOnClickListener {
            openRateAppDialog(view.context, source)
        }
    }

    /**
     * Binds given view to open screen for customer support (that is open email client with given address)
     *
     * @param view view to bind open dialog action on
     * @param email e-mail of support
     * @param vipEmail e-mail of support for vip users
     */
    fun bindCustomerSupportView(view: View, email: String, vipEmail: String? = null) {
        view.setOnClickListener {
            openCustomerSupportScreen(view.context, email, vipEmail)
        }
    }

    /**
     * Binds given view to open screen with privacy policy
     *
     * @param view view to bind open screen action on
     */
    fun bindPrivacyView(view: View) {
        view.setOnClickListener {
            openPrivacyScreen(view.context)
        }
    }

    /**
     * Binds given view to open screen with terms and conditions
     *
     * @param view view to bind open screen action on
     */
    fun bindTermsView(view: View) {
        view.setOnClickListener {
            openTermsScreen(view.context)
        }
    }

    /**
     * Binds given view to open premium purchase dialog (plugin built-in)
     * Additionally view will be hidden for premium users
     *
     * @param view view to bind open screen action on
     * @param source source that triggered dialog opening
     */
    fun bindRemoveAdsView(view: View, source: String = "preferences") {
        // Visibility is first applied on the next onResume, not right away, so the view stays as
        // laid out until then.
        hideIfPremium(view)

        view.setOnClickListener {
            openRemoveAdsScreen(source)
        }
    }

    /**
     * Binds given view to open consent dialog
     * Additionally view will be hidden for premium users
     *
     * @param view view to bind open screen action on
     */
    fun bindCMPView(view: View) {
        // The context is captured once at bind time, and the click handler reuses that same
        // instance.
        val context = view.context
        hideIfPremium(view)

        view.setOnClickListener {
            openCMPDialog(context)
        }
    }

    /**
     * Binds given view to open secret settings screen on click
     *
     * @param view view to bind open screen action on
     */
    fun bindAppVersionView(view: View) {
        // The click goes through the settingsApi from PremiumHelper.getInstance(), not this
        // instance. A context that is not an AppCompatActivity makes the click do nothing.
        view.setOnClickListener {
            (view.context as? AppCompatActivity)?.let { activity ->
                PremiumHelper.getInstance().settingsApi.openSecretSettingActivity(activity)
            }
        }
    }

    /**
     * Hides the view whenever an active purchase exists and shows it otherwise. The check reruns
     * on every onResume, so visibility follows a purchase made on another screen. If the view's
     * context is not a LifecycleOwner, no observer is added and the view keeps its current
     * visibility.
     */
    private fun hideIfPremium(view: View) {
        val context = view.context

        (context as? LifecycleOwner)?.let {
            // The observer is added and never removed here, so it lives as long as the owner's
            // lifecycle and keeps a reference to the view.
            it.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        view.isVisible = !PremiumHelper.getInstance().hasActivePurchase()
                    }
                }
            )
        }
    }
}
