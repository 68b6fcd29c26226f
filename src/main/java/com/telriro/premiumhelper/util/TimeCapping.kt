package com.telriro.premiumhelper.util

/**
 * Lets an action run at most once per interval; the interval starts at [update].
 */
class TimeCapping(private val intervalMillis: Long) {
    private var lastUpdate = 0L

    fun isCapped() = lastUpdate != 0L && System.currentTimeMillis() - lastUpdate < intervalMillis

    fun update() {
        lastUpdate = System.currentTimeMillis()
    }

    inline fun runWithCapping(block: () -> Unit) {
        if (!isCapped()) block()
    }
}
