/*
 * Robolectric tests for the settings screen, checking each row's effect, the rows a paying user
 * sees, and how debug mode opens the secret settings. settingsScreen opens PHSettingsActivity
 * through a plain host activity, and tap clicks one row and returns the next intent the
 * application started. Each call to tap removes one intent from the application's queue. Because
 * of this, every check reads the intent caused by the click just before it. Debug mode is switched
 * on only by re-initializing PremiumHelper, so that call must come before the screen is built or
 * the shake is sent.
 */
package com.telriro.premiumhelper.ui.settings

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telriro.premiumhelper.LogCapture
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.idleMain
import com.telriro.premiumhelper.ui.rate.RateDialog
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.telriro.premiumhelper.usePaidBilling
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.PhUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The host FragmentActivity is only used to trigger openPhSettings. The intent it records
     * builds the settings activity, and idleMain lets posted work finish before any rows are read.
     */
    private fun settingsScreen(): PHSettingsActivity {
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PhUtilsKt.openPhSettings(main)
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(PHSettingsActivity::class.java, intent).setup().get().also { idleMain() }
    }

    private fun PHSettingsActivity.tap(label: String): Intent? {
        // This assumes the container's first child is the list and that every child of it is a
        // TextView. Any other kind of child makes the cast below throw.
        val list = findViewById<android.view.ViewGroup>(R.id.fragment_container).getChildAt(0) as android.view.ViewGroup
        // Rows are matched by prefix, so "Version" finds "Version 1.0". first throws if no row
        // matches.
        val item = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith(label) }
        item.performClick()
        idleMain()
        // This reads the application-wide queue rather than the activity's. A null result means
        // the click started no activity.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachSettingsItemDoesWhatItsLabelSays() {
        val log = LogCapture.plant()
        val settings = settingsScreen()

        val mail = settings.tap("Contact support")!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)
        val share = settings.tap("Share app")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=net.dordelia.simcardinfo"))
        assertEquals("https://example.com/privacy", settings.tap("Privacy policy")!!.dataString)
        assertEquals("https://example.com/terms", settings.tap("Terms and conditions")!!.dataString)
        assertEquals(StartLikeProActivity::class.java.name, settings.tap("Remove ads")!!.component!!.className)

        // Rate app starts no activity; the proof that it worked is the RateDialog fragment it
        // adds.
        assertNull(settings.tap("Rate app"))
        assertTrue(settings.supportFragmentManager.fragments.any { it is RateDialog })

        // Consent also starts nothing, so its effect is checked only through the captured log
        // line.
        assertNull(settings.tap("Consent"))
        assertTrue(log.has("On contest done. Code: 1 Message: null"))

        assertNull(settings.tap("Version 1.0"))
        // The sleep and the idle give any background work started by the tap time to finish. That
        // way the null below means nothing was opened, not that it opened late.
        Thread.sleep(300)
        idleMain()
        assertNull("secret settings are closed outside debug mode", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun purchasersWriteToTheVipAddressAndDoNotSeeRemoveAdsOrConsent() {
        usePaidBilling()
        // Querying purchases fills the state the billing object reports later. This must finish
        // before the screen is built, because the rows are set up from that state.
        kotlinx.coroutines.runBlocking { PremiumHelper.getInstance().billing.getActivePurchases() }
        val settings = settingsScreen()
        assertEquals("mailto:vip-support@example.com", settings.tap("Contact support")!!.dataString)
        val list = settings.findViewById<android.view.ViewGroup>(R.id.fragment_container).getChildAt(0) as android.view.ViewGroup
        val hidden = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .filter { it.visibility == View.GONE }.map { it.text.toString() }
        // The order matters: hidden rows are listed in the order they appear.
        assertEquals(listOf("Remove ads", "Consent"), hidden)
    }

    /**
     * Re-initializes with isDebugMode set to true. idleMain runs the work that initialization
     * posts, before the caller goes on.
     */
    private fun initializeInDebugMode() {
        PremiumHelper.initialize(
            app,
            PremiumHelperConfiguration.Builder(isDebugMode = true)
                .startLikeProActivityLayout(R.layout.activity_start_like_pro_x_to_close)
                .build()
        )
        idleMain()
    }

    @Test
    fun secretSettingsOpenFromTheVersionItemInDebugModeAndShowTheLibraryVersion() {
        initializeInDebugMode()
        val settings = settingsScreen()
        // The check runs on the IO dispatcher.
        val intent = settings.tap("Version") ?: (1..40).firstNotNullOfOrNull {
            Thread.sleep(50)
            idleMain()
            shadowOf(app).nextStartedActivity
        }!!
        assertEquals(PhSecretSettingsActivity::class.java.name, intent.component!!.className)
        val secret = Robolectric.buildActivity(PhSecretSettingsActivity::class.java, intent).setup().get()
        assertEquals(PremiumHelper.VERSION, secret.findViewById<TextView>(R.id.tvPhVersion).text.toString())
    }

    @Test
    fun aShakeOpensSecretSettingsInDebugMode() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer is registered before initializeInDebugMode runs, and the test depends
        // on that order.
        shadowOf(sensorManager).addSensor(accelerometer)
        initializeInDebugMode()
        // Each reading keeps gravity on z and changes only x. With x = 1 the reading is gentle;
        // with x = 4 × GRAVITY_EARTH (about 39.2) it is strong.
        fun reading(x: Float) = SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(x, 0f, SensorManager.GRAVITY_EARTH)).build()

        shadowOf(sensorManager).sendSensorEventToListeners(reading(1f))
        idleMain()
        // The gentle reading must open nothing. Only the strong reading below counts as a shake.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(sensorManager).sendSensorEventToListeners(reading(4 * SensorManager.GRAVITY_EARTH))
        idleMain()
        assertEquals(PhSecretSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
