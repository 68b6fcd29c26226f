/*
 * Reads and writes typed values in a private shared preferences file; missing keys read as 0 or
 * false, and apply writes to disk in the background. The app start count builds on that, so the
 * first start stores 1.
 */
package com.telriro.premiumhelper

import android.content.Context

/**
 * The library's own stored values.
 */
class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    fun set(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getLong(key: String) = prefs.getLong(key, 0L)

    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun incrementAppStarts() = set(KEY_APP_STARTS, getAppStarts() + 1)

    fun getAppStarts() = getLong(KEY_APP_STARTS)

    companion object {
        private const val KEY_APP_STARTS = "app_starts"
    }
}
