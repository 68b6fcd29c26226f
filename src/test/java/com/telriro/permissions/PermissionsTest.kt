/*
 * Robolectric tests of PhUtilsKt.requestPermission with a PermissionRequester for
 * READ_PHONE_STATE. answer plays the system's part by taking the request intent the activity
 * started for a result and sending a result intent back. Each test then checks the ordered granted
 * and denied callbacks and any dialog shown.
 */
package com.telriro.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.idleMain
import net.dordelia.simcardinfo.utils.PhUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val permission = Manifest.permission.READ_PHONE_STATE
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    private val activity: AppCompatActivity = controller.get()
    /**
     * Built after create but before start and resume, which run in init below, so the requester
     * exists while the activity has not yet started.
     */
    private val requester = PermissionRequester(activity, permission)
    private val heard = mutableListOf<String>()

    init {
        controller.start().resume()
        idleMain()
    }

    private fun request() = PhUtilsKt.requestPermission(activity, requester, { heard += "granted" }, { heard += "denied" })

    /** The system's answer to the pending request, delivered as the system delivers it. */
    private fun answer(granted: Boolean, rationale: Boolean = false) {
        // Set before the result is delivered, so whatever handles the denial sees this rationale
        // flag.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, rationale)
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(permission), asked.getStringArrayExtra(NAMES)!!.toList())
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(
            asked, Activity.RESULT_OK,
            Intent().putExtra(NAMES, arrayOf(permission)).putExtra(RESULTS, intArrayOf(result))
        )
        idleMain()
    }

    private companion object {
        /**
         * Extra keys of the platform's permission request intent: the names of the asked
         * permissions, and one grant result per name in the same order.
         */
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun aGrantedRequestCallsOnGranted() {
        request()
        answer(granted = true)
        assertEquals(listOf("granted"), heard)

        // With the permission granted in advance, the second request must call onGranted without
        // any system request being answered.
        shadowOf(activity.application).grantPermissions(permission)
        request()
        assertEquals("granted already: no system request", listOf("granted", "granted"), heard)
    }

    @Test
    fun aDenialWithRationaleShowsTheRationaleWhoseButtonAsksAgain() {
        request()
        answer(granted = false, rationale = true)
        assertEquals(listOf("denied"), heard)
        val rationale = latestDialog()!!
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        answer(granted = true)
        assertEquals(listOf("denied", "granted"), heard)
    }

    @Test
    fun aDenialForGoodLeadsToTheAppSettingsOnceTheSystemNoLongerAsks() {
        request()
        answer(granted = false)
        assertEquals(listOf("denied"), heard)
        assertNull(latestDialog())

        request()
        answer(granted = false)
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        // Skips the permission request intents among the started activities; first throws if no
        // other intent was started.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:net.dordelia.simcardinfo", settings.dataString)
    }
}
