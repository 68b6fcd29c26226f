/*
 * Builds the main screen in code: a toolbar above a scrolling container that shows one fragment at
 * a time, chosen from the options menu. The toolbar buttons and back presses are handed to
 * PhUtilsKt helpers, and the remove-ads button is shown only while no purchase is active.
 */
package net.dordelia.simcardinfo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import net.dordelia.simcardinfo.databinding.ToolbarBinding
import net.dordelia.simcardinfo.fragment.AboutSIMActivity
import net.dordelia.simcardinfo.fragment.BatteryDetailsFragment
import net.dordelia.simcardinfo.fragment.DeviceInfoFragment
import net.dordelia.simcardinfo.utils.PhUtilsKt

class MainActivity : AppCompatActivity() {
    private lateinit var toolbar: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = ToolbarBinding.inflate(layoutInflater)
        // The container needs this id because every fragment transaction in show() targets it, and
        // the fragment manager uses it to put a restored fragment back after the activity is
        // recreated.
        val content = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root)
            addView(ScrollView(context).apply { addView(content) }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.ivSettings.setOnClickListener { PhUtilsKt.openPhSettings(this) }
        toolbar.ivRemoveAds.setOnClickListener { PhUtilsKt.showPremiumOffering(this, "main_toolbar") }
        // This runs only on the first creation; after recreation, the restored fragment is kept
        // instead of being replaced by a new device fragment.
        if (savedInstanceState == null) show(DeviceInfoFragment())
        // The callback is enabled, so the system's default back handling does not run, and
        // onMainActivityBackPressed decides what back does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtilsKt.onMainActivityBackPressed(this@MainActivity)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The check runs on each resume, so the button follows the purchase state every time this
        // screen comes back to the front.
        toolbar.ivRemoveAds.isVisible = !PhUtilsKt.hasActivePurchase()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_DEVICE, 0, "Device")
        menu.add(0, MENU_BATTERY, 0, "Battery")
        menu.add(0, MENU_ABOUT, 0, "About")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Device and Battery swap the fragment in the container, while About opens a separate
        // activity; any other item id goes to the superclass.
        when (item.itemId) {
            MENU_DEVICE -> show(DeviceInfoFragment())
            MENU_BATTERY -> show(BatteryDetailsFragment())
            MENU_ABOUT -> startActivity(Intent(this, AboutSIMActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever fragment the container holds, and commit applies the change
        // later on the main thread, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    companion object {
        const val MENU_DEVICE = 1
        const val MENU_BATTERY = 2
        const val MENU_ABOUT = 3
    }
}
