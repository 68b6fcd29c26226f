package com.telriro.premiumhelper.toto

import com.telriro.premiumhelper.util.PHResult

/**
 * The Toto config: values the Toto server sets for this app.
 */
class TotoFeature {
    suspend fun getConfig(): PHResult<Map<String, String>> = try {
        PHResult.Success(TotoServer.fetchConfig())
    } catch (e: Exception) {
        PHResult.Failure(e)
    }
}
