/*
 * Holds at most one pending action, together with the activity that left it, and a newer
 * onNextActivity replaces it. Once initialize registers the callbacks, a resume of any other
 * activity runs the action and clears it. A resume of the leaving activity, or any resume while a
 * happy moment is flagged as showing, leaves the action waiting for a later resume.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Runs the action that a screen left for the next activity the user opens, unless a happy
 * moment is showing.
 */
class AutoInterstitialsCoordinator(private val application: Application) {
    private var happyMomentShowing = false
    private var pending: Pair<Activity, (Activity) -> Unit>? = null

    fun setHappyMomentShowing(showing: Boolean) {
        happyMomentShowing = showing
    }

    fun onNextActivity(current: Activity, action: (Activity) -> Unit) {
        pending = current to action
    }

    fun initialize() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                val (from, action) = pending ?: return
                // Identity, not equality, decides whether the resumed activity is the one that
                // left the action.
                if (activity === from || happyMomentShowing) return
                pending = null
                action(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
