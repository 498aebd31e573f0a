/*
 * Shows a settings screen where the user turns syncing of TOTP authenticators to a Wear OS watch
 * on or off and can push a fresh sync. onCreate checks whether the companion app package is
 * installed and restores the toggle from the "watchSyncOn" preference. It then wires the view
 * listeners to a view model whose message LiveData reports each result. The syncClicked and
 * toggleClicked flags are shared between the listeners and the observer so that user actions can
 * be told apart from toggle changes made in code.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.ActivityWearOsSettingsBinding
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WearOsSettings : AppCompatActivity() {

    lateinit var binding: ActivityWearOsSettingsBinding
    /**
     * True while a manual sync is pending, so that a failure message from it does not uncheck the
     * toggle; the observer resets it after every message.
     */
    var syncClicked = false
    /**
     * Marks a user click on the toggle; the unchecked branch calls turnOffSync only while it is
     * true, so unchecking done in code does not.
     */
    var toggleClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWearOsSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Package of the Wear OS companion app.
        val pkgName = "com.google.android.wearable.app"
        var appInstalled = false
        // getPackageInfo throws when the package is absent; any exception leaves appInstalled
        // false.
        try {
            packageManager.getPackageInfo(pkgName, 0)
            appInstalled = true
        } catch (e: Exception) {
            // Companion app is not installed.
        }
        val factory = WearOsSettingViewModelFactory(application)
        val viewModel = ViewModelProvider(this, factory).get(WearOsSettingsViewModel::class.java)
        // The toggle is checked here before its change listener is attached further down, so
        // restoring the state does not start pairing again.
        if (PreferenceHelper.customPrefs(this).getBoolean("watchSyncOn", false)) {
            binding.watchToggle.isChecked = true
            val desc =
                binding.syncTotpDesc.text.toString() + getString(R.string.common_settings_watch_refresh_cta_desc)
            binding.syncTotpDesc.text = desc
            binding.syncToWatch.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                viewModel.getBestNodeForTotpSync(true)
            }
        }
        viewModel.message.observe(this) {
            // Success is detected only by exact match with the success string; any other message
            // is treated as a failure.
            if (it == getString(R.string.common_settings_watch_sync_success_msg)) {
                PreferenceHelper.set(
                    PreferenceHelper.customPrefs(this),
                    "watchSyncOn",
                    true
                )

                binding.syncToWatch.visibility = View.VISIBLE
                val desc = getString(R.string.common_settings_menu_watch_desc) +
                        getString(R.string.common_settings_watch_refresh_cta_desc)
                binding.syncTotpDesc.text = desc

            } else if (!syncClicked) {
                binding.syncTotpDesc.text = getString(R.string.common_settings_menu_watch_desc)
                toggleClicked = false
                binding.watchToggle.isChecked = false
            }
            syncClicked = false
            // Every message is shown as a toast, on success and failure alike.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        binding.watchToggle.setOnClickListener {
            toggleClicked = true
        }

        binding.watchToggle.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                toggleClicked = false
                if (appInstalled) {
                    viewModel.initialiseDevicePairing()
                } else {
                    // Unchecking here re-enters this listener through the else branch with
                    // toggleClicked false, which resets the preference and the UI.
                    binding.watchToggle.isChecked = false
                    Toast.makeText(this, "WearOS app is not installed", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (toggleClicked) {
                    viewModel.turnOffSync()
                }
                PreferenceHelper.set(
                    PreferenceHelper.customPrefs(this),
                    "watchSyncOn",
                    false
                )
                binding.syncToWatch.visibility = View.GONE
                binding.syncTotpDesc.text = getString(R.string.common_settings_menu_watch_desc)
                toggleClicked = false
            }

        }

        binding.syncToWatch.setOnClickListener {
            syncClicked = true
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SYNC_WITH_WEAR_OS_CLICKED)
            // Both calls run in order in one IO coroutine, so sendAuthenticator starts only after
            // the node lookup returns; exceptions are only printed.
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {

                viewModel.getBestNodeForTotpSync()
                viewModel.sendAuthenticator(this@WearOsSettings)
            }

        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
