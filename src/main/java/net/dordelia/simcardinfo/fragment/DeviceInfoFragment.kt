/*
 * Fills a screen of device details from android.os.Build constants and system properties when the
 * view is created. A button opens the dialer with a preset code instead of placing a call. Any
 * exception during view lookup or text setting is printed and stops filling the remaining fields.
 * The button listener is attached after that block, so it is set even if filling fails.
 */
package net.dordelia.simcardinfo.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.safeCall
import net.dordelia.simcardinfo.utils.PhUtilsKt.ignoreNextAppStart

class DeviceInfoFragment : Fragment() {
    private var info: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.device_info, container, false)
    }

    // Opens the dialer with the IMEI code pre-filled
    private fun phoneCall() {
        // Nothing happens if the fragment has no activity. ignoreNextAppStart is called just
        // before the dialer is launched.
        activity?.let { ctx ->
            kotlin.runCatching {
                ignoreNextAppStart()
                ctx.startActivity(
                    Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "*#06#", null)
                ))
            }.getOrElse {
                // This runs when startActivity throws, for example when no dialer app is
                // installed.
                Toast.makeText(
                    ctx,
                    getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All lookups and assignments share one try block, so the first failure skips every field
        // after it.
        try {
            info = view.findViewById(R.id.info)
            val manufacture = view.findViewById<TextView>(R.id.Manufacture)
            val brands = view.findViewById<TextView>(R.id.Brand)
            val model = view.findViewById<TextView>(R.id.Model)
            val osVersion = view.findViewById<TextView>(R.id.OS_Version)
            val serial = view.findViewById<TextView>(R.id.Serial)
            val buildID = view.findViewById<TextView>(R.id.Build_Id)
            val type = view.findViewById<TextView>(R.id.Type)
            val user = view.findViewById<TextView>(R.id.User)
            val base = view.findViewById<TextView>(R.id.Base)
            val fingerprint = view.findViewById<TextView>(R.id.Fingerprint)
            val osLevel = view.findViewById<TextView>(R.id.os_level)
            val device = view.findViewById<TextView>(R.id.Device)
            val product = view.findViewById<TextView>(R.id.Product)
            manufacture.text = Build.MANUFACTURER
            brands.text = Build.BRAND
            model.text = Build.MODEL
            // Combines the kernel version from the os.version system property with the incremental
            // build string in parentheses, for example "4.14.180(1234567)".
            osVersion.text = "${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})"
            serial.text = Build.SERIAL
            buildID.text = Build.ID
            type.text = Build.TYPE
            user.text = Build.USER
            base.text = "1"
            fingerprint.text = Build.FINGERPRINT
            osLevel.text = Build.VERSION.SDK_INT.toString()
            device.text = Build.DEVICE
            product.text = Build.PRODUCT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is attached outside the try block, and the dialer launch is wrapped again
        // by safeCall.
        view.findViewById<AppCompatButton>(R.id.btn_imei_no).setOnClickListener {
            safeCall { phoneCall() }
        }
    }

}
