package com.telriro.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.telriro.premiumhelper.PremiumHelper

object PermissionUtils {
    /**
     * Explains why the permission is needed; the button asks for it again.
     */
    fun showPermissionRationale(
        context: Context,
        requester: PermissionRequester,
        title: String,
        message: String,
        ok: String
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ok) { _, _ -> requester.request() }
            .show()
    }

    /**
     * Leads to the app's system settings, where a permission denied for good can be granted.
     */
    fun showOpenSettingsDialog(context: Context, title: String, message: String, positive: String, negative: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                PremiumHelper.getInstance().ignoreNextAppStart()
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
            .setNegativeButton(negative, null)
            .show()
    }
}
