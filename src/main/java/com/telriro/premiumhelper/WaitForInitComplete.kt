/*
 * Suspends until every given deferred completes, and returns their results in argument order.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal suspend fun waitForInitComplete(
    vararg deferredList: Deferred<Boolean>
): List<Boolean> {
    return awaitAll(*deferredList)
}
