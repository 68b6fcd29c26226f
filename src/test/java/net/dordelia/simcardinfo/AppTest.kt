/*
 * Robolectric tests of MainActivity and the screens it leads to. Device info texts must match
 * Build fields, and the IMEI button must dial the code. The battery screen must show a sticky
 * battery broadcast. The about item and the toolbar icons must start the expected activities.
 * Every test builds the activity through mainActivity and then reads views or started intents.
 * Intents are popped from the activity's queue one at a time.
 */
package net.dordelia.simcardinfo

import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import net.dordelia.simcardinfo.fragment.AboutSIMActivity
import net.dordelia.simcardinfo.fragment.BatteryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idling the main looper after setup lets posted layout and fragment work finish before any
     * view is read.
     */
    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * An id missing from the current layout gives a null view, and reading .text from it throws.
     */
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun deviceInfoShowsBuildFieldsAndImeiButtonDialsTheCode() {
        val activity = mainActivity()
        assertEquals(Build.MANUFACTURER, text(activity, R.id.Manufacture))
        assertEquals(Build.VERSION.SDK_INT.toString(), text(activity, R.id.os_level))
        assertEquals(Build.FINGERPRINT, text(activity, R.id.Fingerprint))

        activity.findViewById<TextView>(R.id.btn_imei_no).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("*#06#", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun batteryScreenShowsTheStickyBatteryBroadcast() {
        // The broadcast is sent before the activity exists. Because it is sticky, it is still
        // there when the battery screen asks for it.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_LEVEL, 80)
            // Temperature is given in tenths of a degree Celsius, so 305 shows as "30.5° C".
            // Voltage is in millivolts, so 4200 shows as "4.2 V".
            putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
            putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
            putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
            putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
            putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        })
        val activity = mainActivity()
        // The handler is called directly with a fake item that carries the MENU_BATTERY id, so no
        // menu has to be inflated.
        activity.onOptionsItemSelected(RoboMenuItem(MainActivity.MENU_BATTERY))
        // Idling lets the fragment transaction commit before the container is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is BatteryDetailsFragment)

        assertEquals("80%", text(activity, R.id.level))
        assertEquals("30.5° C", text(activity, R.id.temperature))
        assertEquals("4.2 V", text(activity, R.id.voltage))
        assertEquals("Li-ion", text(activity, R.id.technology))
        assertEquals("USB", text(activity, R.id.pluged))
        assertEquals("Charging", text(activity, R.id.status))
        assertEquals("Good Health", text(activity, R.id.health))

        val bar = activity.findViewById<ProgressBar>(R.id.counter)
        // The bar is read only after the main looper's clock has moved 2 s forward. This gives any
        // delayed progress time to reach the level of 80.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(80, bar.progress)

        activity.findViewById<TextView>(R.id.btn_battery_uses).performClick()
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aboutScreenShowsItsTitleInTheToolbar() {
        val activity = mainActivity()
        activity.onOptionsItemSelected(RoboMenuItem(MainActivity.MENU_ABOUT))
        // The about item opens a separate activity instead of swapping the fragment.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AboutSIMActivity::class.java.name, intent.component!!.className)

        val about = Robolectric.buildActivity(AboutSIMActivity::class.java, intent).setup().get()
        val toolbar = about.findViewById<Toolbar>(R.id.toolbar)
        // The title is read from a TextView inside the toolbar layout, not from the Toolbar's own
        // title.
        assertEquals("About SIM Info", toolbar.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun toolbarIconsOpenSettingsAndThePremiumOffer() {
        val activity = mainActivity()
        // Each click pops one intent, so the two checks rely on the clicks coming in this order.
        activity.findViewById<android.view.View>(R.id.iv_settings).performClick()
        assertEquals(PHSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.iv_remove_ads).performClick()
        assertEquals(StartLikeProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
