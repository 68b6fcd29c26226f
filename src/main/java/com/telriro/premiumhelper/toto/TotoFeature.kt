package com.telriro.premiumhelper.toto

import com.telriro.premiumhelper.util.PHResult

/**
 * The Toto config: values the Toto server sets for this app.
 */
class TotoFeature {
    var config: Map<String, String> = emptyMap()
        private set

    suspend fun getConfig(): PHResult<Map<String, String>> = try {
        PHResult.Success(TotoServer.fetchConfig().also { config = it })
    } catch (e: Exception) {
        PHResult.Failure(e)
    }
}
