/*
 * Runs block, drops its result, and maps any Exception to Failed.
 */
package net.dordelia.simcardinfo.utils

fun <T> safeCall(block: () -> T): SafeCallReferenceHolder = try {
    block()
    SafeCallReferenceHolder.Success
} catch (e: Exception) {
    e.printStackTrace()
    SafeCallReferenceHolder.Failed
}
