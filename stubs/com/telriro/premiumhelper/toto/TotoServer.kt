package com.telriro.premiumhelper.toto

/**
 * Stand-in for the Toto config server, which cannot be reached here: it answers with an empty
 * config.
 */
object TotoServer {
    suspend fun fetchConfig(): Map<String, String> = emptyMap()
}
