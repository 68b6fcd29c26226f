package com.telriro.premiumhelper.ui.settings.secret

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.databinding.ActivitySecretSettingsBinding

/**
 * The testers' screen: shows the library version.
 */
class PhSecretSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySecretSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPhVersion.text = PremiumHelper.VERSION
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhSecretSettingsActivity::class.java).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
