package com.applovin.mediation

/**
 * Stand-in for the AppLovin SDK's load error.
 */
class MaxError(val code: Int, val message: String?)
