package com.telriro.premiumhelper.util

/**
 * Which capping a full screen ad request is counted against.
 */
enum class InterstitialCappingType { GLOBAL, REWARDED }
