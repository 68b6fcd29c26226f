/*
 * Returns a callback that ignores its argument, ends Toto startup timing, updates capping and
 * stores the current millis.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

fun PremiumHelper.totoInitEndCallback(): (Any) -> Unit = {
    StartupPerformanceTracker.getInstance().onTotoInitializationEnd()
    totoConfigCapping.update()
    preferences.set("toto_get_config_timestamp", System.currentTimeMillis())
}
