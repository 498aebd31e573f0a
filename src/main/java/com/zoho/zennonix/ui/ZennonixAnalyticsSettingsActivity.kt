/*
 * Hosts the analytics settings screen. It applies the theme, inflates the layout and builds
 * SettingViewModel through a factory that receives a SettingActionImpl. It then binds the view
 * model's LiveData to the switches and section visibility, and sends switch changes back. Each
 * crash, usage or PII toggle updates its LiveData and calls applyTrackingSelection, which stores a
 * new tracking state, while the logs switch writes its preference directly. The PII section's
 * visibility depends on two LiveData values and is recomputed by the observers of both.
 */
package com.zoho.zennonix.ui

import appticsconfig.ZennonixSettings
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.core.LocaleContextWrapper
import app.passwordpolicy.ui.VaultViewModelFactory

class ZennonixAnalyticsSettingsActivity : AppCompatActivity() {

    private val piiCheckBox: AppCompatCheckBox by lazy { findViewById(R.id.pii_check_box) }
    private val crashTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.toggle_crash_settings)
    }
    private val usageTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.toggle_usage_settings)
    }
    private val crashSection: View by lazy { findViewById(R.id.crash_settings_container) }
    private val usageSection: View by lazy { findViewById(R.id.usage_track_settings_container) }
    private val logsTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.toggle_logs_settings)
    }
    private val piiSection: View by lazy { findViewById(R.id.pii_section) }

    companion object {

        const val INITIAL_STATE: Int = 0
    }

    lateinit var viewModel: SettingViewModel
    /**
     * A new instance is created with each activity, but the factory uses it only when the
     * ViewModel is first built; after a configuration change the retained ViewModel keeps the
     * earlier instance.
     */
    private val settingAction = SettingActionImpl()

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A themeId of 0 means none was set, so the default R.style theme is used. setTheme must
        // run before super.onCreate and setContentView so that views inflate with it.
        val computedTheme = ZennonixSettings.themeId.takeIf { it != 0 } ?: R.style.ZennonixTheme
        setTheme(computedTheme)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.zennonix_settings_layout)
        viewModel = ViewModelProvider(
            viewModelStore,
            VaultViewModelFactory(settingAction),
            defaultViewModelCreationExtras
        )[SettingViewModel::class.java]
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        val backNavigation: ImageView = findViewById(R.id.navigationIcon)
        val rootView = findViewById<View>(R.id.parent_view)
        // false requests light status bar icons.
        WindowInsetsControllerCompat(window, rootView).isAppearanceLightStatusBars = false
        // isNavigationBarContrastEnforced exists only from API 29, so older versions skip this
        // call.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
        // Returns the insets unconsumed, leaving them for child views such as the toolbar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View?, insets: WindowInsetsCompat ->
            insets
        }
        // Pushes the toolbar below the status bar by setting its top margin to the system bars'
        // top inset.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view:View?, insets: WindowInsetsCompat ->
            val params = view!!.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets!!.getInsets(WindowInsetsCompat.Type.systemBars()).top
            insets
        }
        backNavigation.setOnClickListener(View.OnClickListener { finish() })
        setSupportActionBar(toolbar)
        supportActionBar!!.show()

        viewModel.crashSettingsVisibility.observe(this) { visibility ->
            crashSection.visibility = visibility
        }
        // This observer also sets the crash section, which crashSettingsVisibility sets too, so
        // whichever value arrives last decides it.
        viewModel.trackingOptionsVisibility.observe(this) { visibility ->
            usageSection.visibility = visibility
            visibility.let {
                crashSection.visibility = visibility
            }
            // The PII section is visible while either the tracking options or the logger
            // section is visible.
            run {
                val updatedVisibility = viewModel.loggerSectionVisibility.value
                val piiVisibility = if (updatedVisibility == View.VISIBLE || visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                piiSection.visibility = piiVisibility
            }
        }
        // The PII section is recomputed here as well, since a change to either visibility must
        // show it when the other is visible.
        viewModel.loggerSectionVisibility.observe(this) { visibility ->
            logsTrackingSwitch.visibility = visibility
            val currentTrackingVisibility = viewModel.trackingOptionsVisibility.value
            val piiVisibility =
                if (visibility == View.VISIBLE || currentTrackingVisibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            piiSection.visibility = piiVisibility
        }
        viewModel.piiEnabled.observe(this) { enabled ->
            piiCheckBox.isChecked = enabled
        }
        viewModel.crashTrackingEnabled.observe(this) { enabled: Boolean? ->
            crashTrackingSwitch.isChecked = enabled!!
        }
        viewModel.usageTrackingEnabled.observe(this) { visible ->
            usageTrackingSwitch.isChecked = visible
        }
        viewModel.logsTrackingEnabled.observe(this) { visible ->
            logsTrackingSwitch.isChecked = visible
        }

        // These listeners are attached in onCreate, before LiveData delivers values on start. So
        // when an observer's isChecked update changes a switch, it also fires that switch's
        // listener, which calls applyTrackingSelection.
        piiCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.piiEnabled.value = isChecked
            viewModel.applyTrackingSelection()
        }

        crashTrackingSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.crashTrackingEnabled.value = isChecked
            viewModel.applyTrackingSelection()
        }

        usageTrackingSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.usageTrackingEnabled.value = isChecked
            viewModel.applyTrackingSelection()
        }

        // The logs switch does not go through applyTrackingSelection: it only updates its LiveData
        // and the stored preference, leaving the tracking state as it is.
        logsTrackingSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.logsTrackingEnabled.value = isChecked
            viewModel.settingAction.setLogsTrackingEnabled(isChecked)
        }
    }
}
