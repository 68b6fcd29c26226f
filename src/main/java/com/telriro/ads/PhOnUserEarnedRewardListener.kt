/*
 * Receives the amount of reward that a rewarded ad grants.
 */
package com.telriro.ads

fun interface PhOnUserEarnedRewardListener {
    fun onUserEarnedReward(amount: Int)
}
