/*
 * Holds either a value or an exception; onSuccess runs its action only on a value and hands back
 * the same result for chaining.
 */
package com.telriro.premiumhelper.util

sealed class PHResult<out T> {
    data class Success<out T>(val value: T) : PHResult<T>()
    data class Failure(val error: Exception) : PHResult<Nothing>()
}

inline fun <T> PHResult<T>.onSuccess(action: (T) -> Unit): PHResult<T> {
    if (this is PHResult.Success) action(value)
    return this
}
