package com.telriro.premiumhelper.configuration

import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.remoteconfig.RemoteConfig

/**
 * The app's configuration, with values that remote config may override.
 */
class Configuration(val appConfig: PremiumHelperConfiguration, val remoteConfig: RemoteConfig) {

    class ConfigParam<T>(val key: String, val default: T)

    enum class RateDialogType { STARS, THUMBSUP }

    enum class AdsProvider { ADMOB, APPLOVIN }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(param: ConfigParam<T>): T {
        val value = remoteConfig.getValue(param.key) ?: return param.default
        return when (param.default) {
            is Boolean -> value.toBoolean()
            is Long -> value.toLong()
            else -> value
        } as T
    }

    companion object {
        val AD_MANAGER_ASYNC_INITIALIZATION = ConfigParam("ad_manager_async_initialization", false)
    }
}
