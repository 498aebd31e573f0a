/*
 * Shows which stored authentication mode is being migrated and starts the sync. onCreate inflates
 * the view binding, applies window insets, logs the step and attaches a ClickActionListener to the
 * heading. Each onResume registers a MultiModeBroadcastReceiver for the
 * "logout_bcoz_invalid_mobile_code" local broadcast, reads the saved mode from "mfamode", shows
 * its label and calls LoginHelper.v2sync with an ActivityCallback. onPause unregisters that
 * receiver, so it only listens while the activity is in the foreground.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.secret.TpaSecretHelper
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.ActivityMigrationV2Binding
import app.auth.flow.AppShortcuts
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import app.oauth.ActivityCallback
import app.oauth.ClickActionListener
import app.oauth.MultiModeBroadcastReceiver
import app.util.WindowInsetsHelper

class MigrationV2Activity : BaseBiometricActivity() {
    /**
     * Set in onCreate; onResume writes to it, so it relies on onCreate having already run.
     */
    lateinit var binding: ActivityMigrationV2Binding
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * A new instance is created on every onResume, and onPause unregisters the instance that the
     * most recent onResume registered.
     */
    lateinit var broadcastReceiver: MultiModeBroadcastReceiver
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigrationV2Binding.inflate(layoutInflater)
        val root = binding.getRoot()
        setContentView(root)
        WindowInsetsHelper.applyInsets(root)
        resources.getStringArray(R.array.mfa_array_main)
        resources.getStringArray(R.array.mfa_array)
        AppShortcuts.appendFeedbackLog("APP MIGRATION => V1 to V3 => MigrationV2Activity => onCreate")
        val listener = ClickActionListener(this, 0)
        binding.migrationHeading.setOnClickListener(listener)
    }

      override fun onResume() {
         super.onResume()
        AppShortcuts.appendFeedbackLog("APP MIGRATION => V1 to V3 => MigrationV2Activity => onResume")
        // getInstance returns one shared manager, so repeated resumes register with the same
        // manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastReceiver = MultiModeBroadcastReceiver(this, 0)
        localBroadcastManager?.registerReceiver(broadcastReceiver,
                IntentFilter("logout_bcoz_invalid_mobile_code"))
        AppShortcuts.appendFeedbackLog("APP MIGRATION => V1 to V3 => MigrationV2Activity => setModeView")
       val prefs = TpaSecretHelper.getLannoVoApplication().getSharedPreferences(
                "preferences.xml", Context.MODE_PRIVATE
            )
        // The default is -1 when no mode is saved. That value, 4 and any other value besides 1, 2,
        // 3 and 5 match no branch, so the text is left unchanged.
        val modeEnumValue =
            prefs.getInt("mfamode", -1)
        // Show which authentication mode is being migrated
        when (modeEnumValue) {
            1 -> binding.v1CurrentModeText.text =
                String.format(
                    getString(R.string.migrating),
                    getString(R.string.par_push_notification)
                )

            2 -> binding.v1CurrentModeText.text =
                String.format(
                    getString(R.string.migrating),
                    getString(R.string.par_android_biometric)
                )

            3 -> binding.v1CurrentModeText.text =
                String.format(
                    getString(R.string.migrating),
                    getString(R.string.par_time_based_authentication)
                )

            5 -> binding.v1CurrentModeText.text =
                String.format(
                    getString(R.string.migrating),
                    getString(R.string.par_trust_based_authentication)
                )
        }

        AppShortcuts.appendFeedbackLog("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2")
        val loginHelper = LoginHelper()
        val activityCallback = ActivityCallback(this, 0)
        AppShortcuts.appendFeedbackLog(
            "Migration v2sync"
        )
        // This runs on every resume, so coming back to the activity starts the sync again.
        loginHelper.v2sync(this, activityCallback)
    }

      override fun onPause() {
        // The receiver is removed before super.onPause, so the logout broadcast is not delivered
        // while the activity is paused.
        localBroadcastManager?.unregisterReceiver(broadcastReceiver)
        super.onPause()
    }
}
