/*
 * Robolectric tests of the rating flow: the rate dialog shown through PremiumHelper or PhUtilsKt,
 * back presses on MainActivity, and happy moments. The dialog is found as an activity's single
 * RateDialog fragment. Ratings are entered by setting the dialog's RatingBar and pressing its
 * positive button, as a user would.
 */
package com.telriro.premiumhelper.ui.rate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.idleMain
import net.dordelia.simcardinfo.MainActivity
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.PhUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RateTest {
    private val helper get() = PremiumHelper.getInstance()

    private fun activity(cls: Class<out AppCompatActivity> = AppCompatActivity::class.java) =
        Robolectric.buildActivity(cls).setup().get().also { idleMain() }

    /**
     * Null when the activity holds no RateDialog, or more than one.
     */
    private fun AppCompatActivity.rateDialog() =
        supportFragmentManager.fragments.filterIsInstance<RateDialog>().singleOrNull()?.dialog as AlertDialog?

    private fun AlertDialog.rate(stars: Int) {
        // Depth-first search of the view tree for the first RatingBar.
        fun find(view: View): RatingBar? = view as? RatingBar
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(window!!.decorView)!!.rating = stars.toFloat()
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
    }

    @Test
    fun aHighRatingOpensTheStorePageAndALowOneTheSupportMail() {
        val activity = activity()
        val heard = mutableListOf<Pair<RateHelper.RateUi, Boolean>>()
        val listener = object : RateHelper.OnRateFlowCompleteListener {
            override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, negativeIntent: Boolean) {
                heard += reviewUiShown to negativeIntent
            }
        }
        helper.showRateDialog(activity.supportFragmentManager, onRateFlowCompleteListener = listener)
        idleMain()
        val dialog = activity.rateDialog()!!
        // The positive button's text is expected to use the app's ph_cta_color.
        assertEquals(
            ContextCompat.getColor(activity, R.color.ph_cta_color),
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor
        )
        // Five stars is expected to open the store page with a VIEW intent and two stars the
        // support mail. The listener hears the dialog both times, with negativeIntent false, then
        // true.
        dialog.rate(5)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // No store app here, so VALIDATE_INTENT falls back to the store's web page.
        assertEquals("https://play.google.com/store/apps/details?id=net.dordelia.simcardinfo", store.dataString)

        helper.showRateDialog(activity.supportFragmentManager, onRateFlowCompleteListener = listener)
        idleMain()
        activity.rateDialog()!!.rate(2)
        assertEquals("mailto:support@example.com", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(listOf(RateHelper.RateUi.DIALOG to false, RateHelper.RateUi.DIALOG to true), heard)

        PhUtilsKt.showRateDialog(activity.supportFragmentManager)
        idleMain()
        assertTrue(activity.rateDialog()!!.isShowing)
    }

    @Test
    fun backOnTheMainScreenAsksForARatingWhileDueThenFinishes() {
        val main = activity(MainActivity::class.java)
        // While a rating is due, back shows the rate dialog instead of finishing; dismissing it
        // with the negative button finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertFalse(main.isFinishing)
        val dialog = main.rateDialog()!!
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleMain()
        assertTrue(main.isFinishing)

        val rated = activity(MainActivity::class.java)
        // After a 5-star rating has been recorded, back finishes at once with no dialog.
        helper.rateHelper.onRated(rated, 5)
        rated.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertNull(rated.rateDialog())
        assertTrue(rated.isFinishing)
    }

    @Test
    fun aHappyMomentShowsOnTheNextActivityThenIsCapped() {
        val first = activity()
        // The happy moment is armed on one activity and is expected to show on the next one
        // created, after the looper's clock advances 2 s.
        PhUtilsKt.showHappyMomentOnNextActivity(first, 0)
        val next = activity()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(first.rateDialog())
        assertTrue(next.rateDialog()!!.isShowing)
        next.rateDialog()!!.dismiss()
        idleMain()

        // A second happy moment right after is expected to show nothing, being inside the capping
        // window.
        PhUtilsKt.onHappyMoment(first, 0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull("capped for 120 s", first.rateDialog())
    }
}
