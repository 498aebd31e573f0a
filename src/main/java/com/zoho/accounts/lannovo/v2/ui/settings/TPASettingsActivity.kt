/*
 * Shows one switch that reflects whether the current user is allowed TPA sync, under a header
 * whose image click goes to ClickActionListener. Toggling the switch is handled by
 * SettingsToggleListener. The user is read once, when the activity instance is constructed, and
 * this file never refreshes it.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.oauth.ClickActionListener
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.MultiLayoutBinding
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.settings.SettingsToggleListener
import app.util.WindowInsetsHelper

class TPASettingsActivity : BaseBiometricActivity() {
    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: MultiLayoutBinding
    /**
     * Read during construction with a non-null assertion, so creating this activity with no
     * signed-in user throws before onCreate runs.
     */
    @JvmField
    val zohoUser: ZohoUser = AccountSessionHelper.getCurrentUser()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiLayoutBinding.inflateTpaSettings(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsets(binding.root)
        AutoDismissDialogFragment()
        ((binding.firstView as MultiLayoutBinding).firstView as AppCompatTextView).text =
            getString(R.string.tpa_both_hosts)
        ((binding.firstView as MultiLayoutBinding).secondView as AppCompatImageView)
            .setOnClickListener(ClickActionListener(this, 4))
        // The switch is set to the stored value before its listener is attached, so setting the
        // initial state doesn't fire the listener.
        val tpaValue = zohoUser.isAllowedForTpaSync()
        (binding.secondView as SwitchCompat).isChecked = tpaValue
        (binding.secondView as SwitchCompat).setOnCheckedChangeListener(
            SettingsToggleListener(this,
                3
            ))
    }
}
