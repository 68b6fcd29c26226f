package com.telriro.premiumhelper.remoteconfig

/**
 * Stand-in for the remote config service, which cannot be reached here: a fetch brings no
 * values, so every parameter keeps its default.
 */
class RemoteConfig {
    private var values: Map<String, String> = emptyMap()

    suspend fun fetch() {
        values = emptyMap()
    }

    fun getValue(key: String): String? = values[key]
}
