package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorRes
import com.telriro.premiumhelper.configuration.Configuration

class RateDialogConfiguration private constructor(
    val dialogType: Configuration.RateDialogType,
    val dialogMode: RateHelper.RateMode,
    val dialogStyle: RateBarDialogStyle?,
    val rateSessionStart: Int,
    val supportEmail: String?,
    val supportEmailVip: String?
) {
    class RateBarDialogStyle private constructor(@ColorRes val buttonColor: Int) {
        class Builder {
            private var buttonColor = 0
            fun buttonColor(@ColorRes color: Int) = apply { buttonColor = color }
            fun build() = RateBarDialogStyle(buttonColor)
        }
    }

    class Builder {
        private var dialogType = Configuration.RateDialogType.STARS
        private var dialogMode = RateHelper.RateMode.VALIDATE_INTENT
        private var dialogStyle: RateBarDialogStyle? = null
        private var rateSessionStart = 1
        private var supportEmail: String? = null
        private var supportEmailVip: String? = null

        fun dialogType(type: Configuration.RateDialogType) = apply { dialogType = type }
        fun dialogMode(mode: RateHelper.RateMode) = apply { dialogMode = mode }
        fun dialogStyle(style: RateBarDialogStyle) = apply { dialogStyle = style }
        fun rateSessionStart(session: Int) = apply { rateSessionStart = session }
        fun supportEmail(email: String) = apply { supportEmail = email }
        fun supportEmailVip(email: String) = apply { supportEmailVip = email }
        fun build() = RateDialogConfiguration(dialogType, dialogMode, dialogStyle, rateSessionStart, supportEmail, supportEmailVip)
    }
}
