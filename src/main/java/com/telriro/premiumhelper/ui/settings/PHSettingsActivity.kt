package com.telriro.premiumhelper.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.databinding.ActivitySettingsBinding

open class PHSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val config = Settings.Config.fromBundle(intent.extras ?: Bundle())
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, PremiumHelper.getInstance().settingsApi.buildSettingsFragment(config))
                .commit()
        }
    }

    companion object {
        fun start(context: Context, config: Settings.Config, activityClass: Class<out PHSettingsActivity>) {
            context.startActivity(Intent(context, activityClass).putExtras(config.asBundle()))
        }
    }
}
