package com.telriro.premiumhelper.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telriro.premiumhelper.PremiumHelper

/**
 * The library's settings: one item for each action of [SettingsApi].
 */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = Settings.Config.fromBundle(requireArguments())
        val api = PremiumHelper.getInstance().settingsApi
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun item(title: String, bind: (View) -> Unit) = TextView(context).apply {
            text = title
            textSize = 18f
            setPadding(48, 36, 48, 36)
            list.addView(this)
            bind(this)
        }
        item("Contact support") { api.bindCustomerSupportView(it, config.supportMail, config.supportMailVip) }
        item("Share app") { api.bindShareAppView(it) }
        item("Rate app") { api.bindRateView(it) }
        item("Privacy policy") { api.bindPrivacyView(it) }
        item("Terms and conditions") { api.bindTermsView(it) }
        item("Remove ads") { api.bindRemoveAdsView(it) }
        item("Consent") { api.bindCMPView(it) }
        item("Version $version") { api.bindAppVersionView(it) }
        return list
    }
}
