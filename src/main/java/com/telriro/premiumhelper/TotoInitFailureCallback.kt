/*
 * Returns a failure callback that ends Toto startup timing and sets the shared BooleanRef to
 * false, so the caller holding it sees the change.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PHResult
import kotlin.jvm.internal.Ref

fun totoInitFailureCallback(
    isFirstSessionRef: Ref.BooleanRef
): (PHResult.Failure) -> Unit = {
    StartupPerformanceTracker.getInstance().onTotoInitializationEnd()
    isFirstSessionRef.element = false
}
