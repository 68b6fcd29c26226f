package com.telriro.premiumhelper.configuration.testy

import android.content.Context
import com.telriro.premiumhelper.PremiumHelper

object TestyUtils {
    /**
     * The testing tools (secret settings) are open only in the library's debug mode.
     */
    fun checkIfTestyCouldBeUsed(context: Context): Boolean = PremiumHelper.getInstance().isDebugMode
}
