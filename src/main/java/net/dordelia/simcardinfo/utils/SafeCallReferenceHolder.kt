/*
 * Two-state outcome of safeCall, Success or Failed, carrying no value.
 */
package net.dordelia.simcardinfo.utils

sealed class SafeCallReferenceHolder {
    object Success : SafeCallReferenceHolder()
    object Failed : SafeCallReferenceHolder()
}
