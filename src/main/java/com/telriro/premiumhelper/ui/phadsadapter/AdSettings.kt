package com.telriro.premiumhelper.ui.phadsadapter

import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter.AdType

/**
 * Where ads go in a list and of which kind.
 */
class AdSettings(
    val adType: AdType,
    val adMode: AdMode,
    val repeatInterval: Int = AdLoader.DEFAULT_REPEAT_INTERVAL,
    val oneAdPerScreen: Boolean = false,
    val fixedAdPositions: Set<Int> = emptySet()
)

/**
 * How ads are spread: every [AdLoader.repeatInterval] items, one per screen, or at fixed
 * positions.
 */
class AdMode(val type: Int) {
    companion object {
        const val TYPE_INTERVAL = 0
        const val TYPE_ONE_AD_PER_PAGE = 1
        const val TYPE_FIXED_POSITIONS = 2
    }
}

interface AdListener {
    fun onAdsLoaded()
}
