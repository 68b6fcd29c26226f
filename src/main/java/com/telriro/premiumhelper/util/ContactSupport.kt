package com.telriro.premiumhelper.util

import android.app.Activity
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper

object ContactSupport {
    /**
     * Opens the mail app to support; users with a purchase write to the VIP address when there
     * is one.
     */
    fun sendEmail(activity: Activity, email: String, vipEmail: String?) {
        val address = if (vipEmail != null && PremiumHelper.getInstance().hasActivePurchase()) vipEmail else email
        Premium.Utils.sendEmail(activity, address, "Support request")
    }
}
