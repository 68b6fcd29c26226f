package com.telriro.premiumhelper.ui.settings

import android.os.Bundle
import androidx.core.os.bundleOf

object Settings {
    /**
     * What the settings screen needs: the support addresses.
     */
    class Config(val supportMail: String, val supportMailVip: String?) {
        fun asBundle() = bundleOf(KEY_SUPPORT_MAIL to supportMail, KEY_SUPPORT_MAIL_VIP to supportMailVip)

        class Builder(private val supportMail: String, private val supportMailVip: String? = null) {
            fun build() = Config(supportMail, supportMailVip)
        }

        companion object {
            private const val KEY_SUPPORT_MAIL = "support_mail"
            private const val KEY_SUPPORT_MAIL_VIP = "support_mail_vip"

            fun fromBundle(bundle: Bundle) =
                Config(bundle.getString(KEY_SUPPORT_MAIL).orEmpty(), bundle.getString(KEY_SUPPORT_MAIL_VIP))
        }
    }
}
