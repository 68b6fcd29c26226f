package com.telriro.ads

data class PhLoadAdError(val code: Int, val message: String, val domain: String)

data class PhAdError(val code: Int, val message: String?, val domain: String)

/** Why a full screen ad request ended without an ad. */
data class PhAdErrorNew(val message: String)
