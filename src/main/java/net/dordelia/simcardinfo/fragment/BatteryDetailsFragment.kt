/*
 * Shows live battery details while the fragment is resumed. onResume registers a receiver for the
 * sticky ACTION_BATTERY_CHANGED broadcast, and onPause unregisters it. Each broadcast rewrites the
 * text views found in onViewCreated, so the views must be bound before the first broadcast
 * arrives. The progress bar is animated only once, from the first broadcast received by this
 * receiver instance. A button opens the system power-usage screen and shows a toast if no activity
 * can handle it.
 */
package net.dordelia.simcardinfo.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.ProgressBarAnimation
import net.dordelia.simcardinfo.utils.safeCall
import net.dordelia.simcardinfo.utils.PhUtilsKt.ignoreNextAppStart

class BatteryDetailsFragment : Fragment(), View.OnClickListener {
    private var batteryLevel: TextView? = null
    private var levelBattery: TextView? = null
    private var temperature: TextView? = null
    private var technology: TextView? = null
    private var voltage: TextView? = null
    private var statusText: TextView? = null
    private var powerSource: TextView? = null
    private var enabledTextFirst: TextView? = null
    private var enabledTextSecond: TextView? = null
    private var enableText: FrameLayout? = null
    private var health: TextView? = null

    private var counterProgressBar: ProgressBar? = null

    /**
     * Registration happens in onResume, so this receiver object runs on the main thread. The flag
     * below lives in this receiver object, not in the fragment's view, and is not reset when the
     * receiver is registered again.
     */
    private val mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The progress animation runs only for the first broadcast received
        var isFirstBroadcast = true
        @SuppressLint("SetTextI18n")
        override fun onReceive(ctxt: Context, intent: Intent) {
            // Any exception thrown while reading extras or setting text goes to safeCall instead
            // of propagating out of onReceive.
            safeCall {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
                val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
                // EXTRA_VOLTAGE is in millivolts, so 4200 becomes 4.2.
                val volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f
                val batteryTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                // A -1 default is neither AC, USB nor 0, so a missing extra is shown as
                // "Unrecognized".
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                val batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                // Health values other than these four leave the health text as it was.
                when (batteryHealth) {
                    BatteryManager.BATTERY_HEALTH_GOOD -> health!!.text = "Good Health"
                    BatteryManager.BATTERY_HEALTH_DEAD -> health!!.text = "Battery Dead"
                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> health!!.text = "Battery Heated"
                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> health!!.text =
                        "Battery Over Voltage"
                }
                // These three checks cover only charging, full and discharging. Any other status,
                // or a missing one (-1), leaves the previous status text unchanged.
                if (isCharging) {
                    statusText!!.text = "Charging"
                }
                if (status == BatteryManager.BATTERY_STATUS_FULL) {
                    statusText!!.text = "Fully Charged"
                }
                if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                    statusText!!.text = "Discharging"
                }
                // Any non-zero value other than AC or USB, such as wireless, falls into else.
                when (plugged) {
                    BatteryManager.BATTERY_PLUGGED_AC -> powerSource!!.text = "AC Power"
                    BatteryManager.BATTERY_PLUGGED_USB -> powerSource!!.text = "USB"
                    0 -> powerSource!!.text = "Unplugged"
                    else -> powerSource!!.text = "Unrecognized"
                }
                // Later broadcasts update only the text fields. The progress bar keeps the level
                // from the first animation, for example 0 to 57 over one second.
                if (isFirstBroadcast) {
                    isFirstBroadcast = false
                    val animation: Animation = ProgressBarAnimation(
                        counterProgressBar!!, 0F,
                        level.toFloat()
                    )
                    animation.duration = 1000
                    counterProgressBar!!.startAnimation(animation)
                }
                // The same percentage is written to two separate views.
                batteryLevel!!.text = "$level%"
                levelBattery!!.text = "$level%"
                temperature!!.text = "$temp° C"
                technology!!.text = batteryTechnology
                voltage!!.text = "$volt V"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.batter_details_fragment, container, false)
    }

    private fun batterySummary() {
        // The launch and its failure are handled here so that a missing settings activity shows an
        // error toast instead of crashing. ignoreNextAppStart is called just before startActivity.
        kotlin.runCatching {
            ignoreNextAppStart()
            startActivity(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))
        }.getOrElse {
            // context is nullable here, so no toast is shown if the fragment is detached.
            context?.let { ctx ->
                Toast.makeText(
                    ctx,
                    getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onPause() {
        super.onPause()
        // The exception is caught so that an unregister call that fails, for example when the
        // receiver is not registered, is only logged.
        try {
            requireActivity().unregisterReceiver(mBatInfoReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the broadcast is sticky, registering delivers the current battery state right
        // away, which fills the views without waiting for a change.
        requireActivity().registerReceiver(
            mBatInfoReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lookups must run before onResume registers the receiver, because onReceive
        // dereferences every one of them with !!.
        counterProgressBar = view.findViewById(R.id.counter)
        batteryLevel = view.findViewById(R.id.battery_level)
        levelBattery = view.findViewById(R.id.level)
        temperature = view.findViewById(R.id.temperature)
        technology = view.findViewById(R.id.technology)
        powerSource = view.findViewById(R.id.pluged)
        voltage = view.findViewById(R.id.voltage)
        statusText = view.findViewById(R.id.status)
        enabledTextFirst = view.findViewById(R.id.first)
        enabledTextSecond = view.findViewById(R.id.second)
        enableText = view.findViewById(R.id.enable_text)
        health = view.findViewById(R.id.health)

        val batteryUsesButton: Button = view.findViewById(R.id.btn_battery_uses)
        batteryUsesButton.setOnClickListener {
            safeCall { batterySummary() }
        }
    }

}
