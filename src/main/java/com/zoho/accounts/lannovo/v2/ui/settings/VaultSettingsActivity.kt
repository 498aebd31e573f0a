/*
 * Builds the vault settings screen: the main switch and its extra rows reflect whether the vault
 * is enabled for the user whose zuid is stored in shared preferences, and a second switch reflects
 * whether a bio unlock token is stored for that user. onCreate sets these starting states before
 * the layout becomes the content view. onPostCreate then attaches the switch handlers, a fragment
 * lifecycle callback and the row click listeners, and fills the timeout labels. The public fields
 * and the result launcher are state open to the listeners and actions built with this activity.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import app.databinding.SwitchItemBaseBinding
import app.secretview.applyVisibility
import app.resources.VariantHolder
import app.core.ActionCallback
import app.settings.BioUnlockSwitchSyncCallback
import app.settings.VaultSettingsAction
import app.settings.VaultSettingsClickListener
import app.util.WindowInsetsHelper
import app.vault.ui.TimeoutOptionCompanion
import app.vault.ui.VaultBaseActivity

class VaultSettingsActivity : VaultBaseActivity() {

    lateinit var binding: SwitchItemBaseBinding

    /**
     * Set while biometric unlock cannot be turned on for the vault: the biometric switch then
     * turns itself back off with a toast (VaultSettingsAction kind 5).
     */
    @JvmField
    var biometricBlocked = false

    /**
     * The last vault error that keeps the biometric unlock from being set up; a non-blank one is
     * shown in a dialog instead of opening the password screen (VaultSettingsAction kind 5).
     */
    @JvmField
    var vaultError: String? = null
    /**
     * Read once, when the activity object is built; a missing or null value becomes an empty
     * string, and a later user change is not seen by this field.
     */
    val currentUserZuid =
        LannoVoApplication.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            .getString("current_user_zuid", "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SwitchItemBaseBinding.inflate(layoutInflater)

        // Comparing with true turns a null result into false, so only an explicit true shows the
        // enabled layout; otherwise the switch and rows keep their layout defaults.
        val isVaultEnabled = LannoVoDbHelper.getVaultEnabled(currentUserZuid) == true

        if (isVaultEnabled) {
            binding.toggleSwitch.isChecked = true
            binding.thirdRow.applyVisibility(true)
            binding.fourthRow.applyVisibility(true)
            binding.secondRow.applyVisibility(true)
        }

        // The zuid is read again from the preferences for the bio unlock token key
        val bioUnlockKey = "vault_bio_unlock_token" + (LannoVoApplication.getAppContext()
            .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            .getString("current_user_zuid", "") ?: "")

        // The switch is on only when a non-null, non-blank token is stored under the prefix plus
        // the zuid, e.g. zuid 123 gives the key vault_bio_unlock_token123.
        binding.secondToggle.isChecked = !VariantHolder(this)
            .getPrefs().getString(bioUnlockKey, null).isNullOrBlank()

        setContentView(binding.root)

        WindowInsetsHelper.applyEdgeToEdgeInsets(binding.root)

        (binding.contentBinding.firstView as AppCompatTextView).text =
            getString(R.string.vault_settings)


        (binding.contentBinding.secondView as AppCompatImageView).setOnClickListener(
            VaultSettingsClickListener(
                this,
                2
            )
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Each switch gets lambdas that build a fresh VaultSettingsAction with a different kind
        // and run it at once; the main switch uses kinds 0 and 1.
        binding.toggleSwitch.handleBiometricForSwitchAction(
            { VaultSettingsAction(this, 0).invoke() },
            { VaultSettingsAction(this, 1).invoke() }
        )

        // The bio unlock switch also takes a true flag, a kind 4 check whose result is cast to
        // Boolean, so a non-Boolean result throws a ClassCastException, and the kind 5 action.
        binding.secondToggle.handleBiometricForSwitchAction(
            { VaultSettingsAction(this, 2).invoke() },
            { VaultSettingsAction(this, 3).invoke() },
            true,
            { VaultSettingsAction(this, 4).invoke() as Boolean },
            { VaultSettingsAction(this, 5).invoke() }
        )

        // Passing false watches only fragments held directly by this activity's fragment manager,
        // not nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            BioUnlockSwitchSyncCallback(this),
            false
        )


        binding.firstRow.setOnClickListener(
            VaultSettingsClickListener(
                this,
                0
            )
        )

        binding.fourthRow.setOnClickListener(
            VaultSettingsClickListener(
                this,
                1
            )
        )

        updateTimeoutLabels()

    }

    /**
     * Each stored time in milliseconds is mapped to a timeout option, and that option's label
     * resource is shown: auto-lock in labelText, clipboard clearing in hintText.
     */
    fun updateTimeoutLabels() {

        binding.titleText.text = getString(R.string.auto_lock_timeout)

        val autoLockTimeoutOption = TimeoutOptionCompanion.findByTimeInMillis(
            getCurrentVault().lockConfigPref.autoLockTimeOutInPreference
        )

        binding.labelText.setText(autoLockTimeoutOption.labelResId)

        val clipboardTimeoutOption = TimeoutOptionCompanion.findByTimeInMillis(
            getCurrentVault().lockConfigPref.getClearClipboardTimeout()
        )

        binding.hintText.setText(clipboardTimeoutOption.labelResId)

    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires; results go to ActionCallback kind 12.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(this, 12))

    companion object {
        const val defaultValue = 0
    }
}
