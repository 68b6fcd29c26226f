/*
 * The app must already be bound to the test Application before the body runs. The test then walks
 * the visible view tree depth-first, prints every non-empty text, and finally checks the model
 * field.
 */
package net.dordelia.simcardinfo

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Starts the app as the launcher does (the manifest's Application, then MainActivity) and
 * prints what the first screen shows. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAppTest {
    @Test
    fun launchesTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // assertSame requires the very same instance, so PremiumHelper must have been initialized
        // with the manifest's Application.
        assertSame(app, PremiumHelper.getInstance().application)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A hidden view causes its whole subtree to be skipped, even children that are visible
            // themselves.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        println("=== First screen of ${activity.javaClass.simpleName} ===")
        texts.forEach { println(it) }
        assertEquals(Build.MODEL, activity.findViewById<TextView>(R.id.Model).text.toString())
    }
}
