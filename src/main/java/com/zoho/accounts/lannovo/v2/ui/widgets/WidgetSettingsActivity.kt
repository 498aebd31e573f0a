/*
 * Settings screen for the widget, driven by the same shared preferences file that the widget
 * reads. onCreate fills in the header and restores the auto-add switch. When the widget is on, it
 * also shows the enabled texts and the picker row. On Android 12 and later it lays out the theme
 * choice; on older versions it hides that choice. The primary switch's listener is set at the end
 * of onCreate and the secondary switch's in onPostCreate. Both come after their checked states are
 * restored, so the restoring does not fire them.
 */
package com.zoho.accounts.lannovo.v2.ui.widgets

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.SwitchRowBinding2
import app.util.WindowInsetsHelper
import app.home.WidgetSettingsClickListener
import app.home.WidgetToggleListener

class WidgetSettingsActivity : BaseBiometricActivity() {

    lateinit var binding: SwitchRowBinding2

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchRowBinding2.inflate(layoutInflater)
        (binding.headerRow.firstView as AppCompatTextView).text = getString(R.string.widget_settings_title)
        (binding.headerRow.secondView as View).setOnClickListener {
            finish()
        }
        // This is the same flag that the widget checks to choose between the account list and the
        // count badge.
        if (getSharedPreferences(
                "com.zoho.myzoho.prefs",
                MODE_PRIVATE
            ).getBoolean("is_widget_enabled", false)
        ) {
            binding.titleView.text = getString(R.string.widget_settings_on_text)
            binding.subtitleView.text = getString(R.string.widget_settings_add_text)
            binding.secondarySwitch.isChecked = true
            binding.firstRow.visibility = View.VISIBLE

        }

        // The row opens WidgetActivity, where the widget's accounts are chosen.
        binding.firstRow.setOnClickListener {
            startActivity(Intent(this@WidgetSettingsActivity, WidgetActivity::class.java))
        }

        binding.primarySwitch.isChecked = getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
            .getBoolean("add_to_widget_auto", false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Defaults to dark, the same default the widget falls back to when its own state has
            // no theme.
            val isDark = getSharedPreferences(
                "com.zoho.myzoho.prefs",
                MODE_PRIVATE
            ).getBoolean("widget_theme_pref", true)

            updateThemeLayout(isDark)
        } else {
            binding.container.visibility = View.GONE

        }
        binding.primarySwitch.setOnCheckedChangeListener(WidgetToggleListener(this, 0))



        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsets(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.secondarySwitch.setOnCheckedChangeListener(WidgetToggleListener(this, 1))
    }

    /**
     * Marks the selected theme and leaves only the other option clickable. Dark shows secondRow,
     * hides leadingIcon and listens on actionButton with kind 1. Light does the reverse, using
     * trailingIcon with kind 2. Each branch clears the other view's listener, so only one choice
     * responds at a time.
     */
    fun updateThemeLayout(isDark: Boolean) {
        if (isDark) {
            binding.secondRow.visibility = View.VISIBLE
            binding.leadingIcon.visibility = View.INVISIBLE
            binding.actionButton.setOnClickListener(WidgetSettingsClickListener(this, 1))
            binding.trailingIcon.setOnClickListener(null)

        } else {
            binding.leadingIcon.visibility = View.VISIBLE
            binding.secondRow.visibility = View.INVISIBLE
            binding.trailingIcon.setOnClickListener(WidgetSettingsClickListener(this, 2))
            binding.actionButton.setOnClickListener(null)

        }
    }

    companion object {
        // Constants the Java handlers read before touching the screen.
        const val initMarker = 0
        const val marker = 0
    }
}
