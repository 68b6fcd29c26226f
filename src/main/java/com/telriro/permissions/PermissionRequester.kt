package com.telriro.permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission through AndroidX activity results; make it while the
 * activity is being created.
 */
class PermissionRequester(private val activity: AppCompatActivity, private val permission: String) {
    private var onGranted: ((PermissionRequester) -> Unit)? = null
    private var onDenied: ((PermissionRequester) -> Unit)? = null
    private var onRationale: ((PermissionRequester) -> Unit)? = null
    private var onPermanentlyDenied: ((PermissionRequester, Boolean) -> Unit)? = null
    private var deniedForGood = false

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> onGranted?.invoke(this)
            activity.shouldShowRequestPermissionRationale(permission) -> {
                onDenied?.invoke(this)
                onRationale?.invoke(this)
            }
            else -> {
                onDenied?.invoke(this)
                // The first denial for good only reports it; once the system no longer asks,
                // the caller may show a dialog that leads to the settings.
                onPermanentlyDenied?.invoke(this, deniedForGood)
                deniedForGood = true
            }
        }
    }

    fun onGranted(action: (PermissionRequester) -> Unit) = apply { onGranted = action }

    fun onDenied(action: (PermissionRequester) -> Unit) = apply { onDenied = action }

    fun onRationale(action: (PermissionRequester) -> Unit) = apply { onRationale = action }

    fun onPermanentlyDenied(action: (PermissionRequester, Boolean) -> Unit) = apply { onPermanentlyDenied = action }

    fun request() {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted?.invoke(this)
        } else {
            launcher.launch(permission)
        }
    }
}
