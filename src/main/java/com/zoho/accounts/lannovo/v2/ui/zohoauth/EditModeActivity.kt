/*
 * A settings screen where a user reviews three sign-in choices, held in mode, authMode and
 * savedFlag, and saves them. onCreate finds the user by the "zuid" extra or the current session
 * and copies that user's stored values into the three fields. It then overrides them for the
 * "revsignin" flow, for key migration and for the device's lock state, and connects listener
 * objects that receive this activity. updateSaveButton compares the three fields with the stored
 * user to decide whether Save is shown, and submitSettings sends all three to
 * LoginHelper.syncActivityUser while a loading dialog is visible. On tablets, three option panels
 * show one mode each, switched by the showMode*Layout methods.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.biometric.BaseBiometricActivity
import app.callbacks.MultiTargetListener
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.setupmode.OrgPolicyListingActivity
import app.databinding.EditModeBinding
import auth.signin.DeviceUtils
import app.dialogs.AutoDismissDialogFragment
import app.paywall.DrawableLoader
import app.notification.setLinkText
import app.notification.showToastFromResource
import app.callbacks2.HostActivityHolder
import app.util.WindowInsetsHelper
import app.auth2.EditModeClickListener
import app.auth2.MoveTouchListener
import app.auth2.PasswordlessToggleListener
import app.login.LoginHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.auth.flow.AccountSessionHelper
import app.settings.SettingsToggleListener

class EditModeActivity : BaseBiometricActivity(), HostActivityHolder {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: EditModeBinding
    lateinit var currentUser: ZohoUser
    /**
     * The passphrase lock choice; submitSettings sends it as 2 when true and 1 when false.
     */
    var savedFlag: Boolean = false
    @JvmField
    var authMode: Int = 0
    @JvmField
    var mode: Int = DEFAULT_MODE - 1
    /**
     * Shown by submitSettings under the tag "setup_loading"; this class never dismisses it.
     */
    val loadingDialog = AutoDismissDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowInsetsHelper.applyWindowInsets(binding.root)

        val sessionHelper = AccountSessionHelper()
        val zuid = intent.getStringExtra("zuid") ?: AccountSessionHelper.getCurrentZuid()
        // When no user matches the zuid, the activity finishes and returns, so none of the setup
        // below runs.
        currentUser = AccountSessionHelper.findUserByZuid(zuid) ?: run { finish(); return }

        // onPostCreate repeats this visibility change and also adds the org policy link text.
        if (currentUser.isMfaEnabled) {
            binding.defaultTitle.visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.orgPolicyContainer).visibility = View.VISIBLE
        }

        savedFlag = currentUser.isPassPhraseEnabled
        authMode = currentUser.bioType
        mode = currentUser.preferredMode

        binding.biometricSwitch.setOnTouchListener(MoveTouchListener())
        binding.biometricSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, sessionHelper))

        binding.modeTitle.setOnClickListener(EditModeClickListener(this, 0))
        binding.saveButton.setOnClickListener(EditModeClickListener(this, 1))

        // In the "revsignin" flow the values come from the device and token state instead of the
        // stored user settings.
        if (intent.getBooleanExtra("revsignin", false)) {
            findViewById<TextView>(R.id.message_title).text = getString(R.string.reverse_signin_edit_title)

            savedFlag = AccountSessionHelper.isLockConfigured(sessionHelper)
            binding.lockSwitch.isChecked = savedFlag
            binding.biometricSwitch.isChecked = canShowBiometric()
            // Follows the biometric switch just set: 1 when biometrics can be shown, otherwise 0.
            authMode = if (canShowBiometric()) 1 else 0

            // Adjust the initial mode choice based on token availability
            if (!currentUser.isRegisteredToken) {
                binding.modeTitle.text = getString(R.string.mode_title_autofill)
                binding.modeIcon.setImageResource(R.drawable.ic_autofill)
                mode = 2
            } else {
                binding.modeTitle.text = getString(R.string.mode_title_default)
                binding.modeIcon.setImageResource(R.drawable.ic_mode_default)
                mode = 0
            }

            // Save is always visible in this flow, because updateSaveButton returns early whenever
            // "revsignin" is set.
            binding.saveButton.visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.back_image_reset).visibility = View.GONE

            binding.saveButton.text = getString(R.string.mode_continue)

        } else {
            binding.lockSwitch.isChecked = savedFlag
            binding.biometricSwitch.isChecked = authMode != 0

            // Outside "revsignin", the title and icon come from the stored preferredMode, and the
            // back image gets its own click handler.
            updateModeView()

            findViewById<AppCompatImageView>(R.id.back_image_reset).setOnClickListener(EditModeClickListener(this, 2))
        }

        // When a key migration is needed and biometrics are on, authMode becomes 1 and the switch
        // is hidden, so the user can't turn it off here.
        if (AccountSessionHelper.needsKeyMigration(null) && authMode != 0) {
            authMode = 1
            binding.biometricSwitch.visibility = View.GONE
        }

        // With no device lock, the lock switch is hidden and savedFlag becomes false, so
        // submitSettings sends 1. With a passcode lock, savedFlag becomes true and sends 2. Only
        // in the remaining case can the user toggle the switch.
        if (!AccountSessionHelper.isLockConfigured(sessionHelper)) {
            findViewById<AppCompatImageView>(R.id.passphrase_icon).setImageResource(R.drawable.passkey)
            findViewById<AppCompatTextView>(R.id.passphrase_title).text = getString(R.string.passless_no_device_passkey)
            binding.lockSwitch.visibility = View.GONE
            savedFlag = false
        } else{
            if (currentUser.isPassCodeLock) {
                findViewById<AppCompatImageView>(R.id.passphrase_icon).setImageResource(R.drawable.pin_code)
                findViewById<AppCompatTextView>(R.id.passphrase_title).text = getString(R.string.passcode_locked)
                binding.lockSwitch.visibility = View.GONE
                savedFlag = true
            } else{
                binding.lockSwitch.setOnCheckedChangeListener(PasswordlessToggleListener(this, sessionHelper))
            }

        }

        if (DeviceUtils.isTablet(this)) {
            // Only modes 0, 1 and 2 have a panel; any other value, such as the initial -1, leaves
            // the panels as they are.
            when (mode) {
                0 -> showModeZeroLayout()
                1 -> showModeOneLayout()
                2 -> showModeTwoLayout()
            }

            binding.optionZero?.setOnClickListener(EditModeClickListener(this, 3))
            binding.optionOne?.setOnClickListener(EditModeClickListener(this, 4))
            binding.optionTwo?.setOnClickListener(EditModeClickListener(this, 5))

            if (!AccountSessionHelper.isLockConfigured(AccountSessionHelper())) {
                findViewById<AppCompatTextView>(R.id.passphrase_message).text = getString(R.string.passless_no_device_passkey)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (currentUser.isMfaEnabled) {
            binding.defaultTitle.visibility = View.GONE
            binding.orgPolicyContainer.visibility = View.VISIBLE
            binding.orgPolicyDesc.setLinkText(
                    getString(R.string.org_policy_info_desc),
                    getString(R.string.org_policy),
                    Intent(this, OrgPolicyListingActivity::class.java),
                    R.color.link_blue
            )
        }

    }

    /**
     * Sets the title from mode, falling back to select_mode for any other value; the icon is
     * changed only for modes 0 to 2.
     */
    fun updateModeView() {
        binding.modeTitle.text = when (mode) {
            0 -> getString(R.string.mode_title_default)
            1 -> getString(R.string.mode_title_password)
            2 -> getString(R.string.mode_title_autofill)
            else -> getString(R.string.select_mode)
        }

        when (mode) {
            0 -> binding.modeIcon.setImageResource(R.drawable.ic_mode_default)
            1 -> binding.modeIcon.setImageResource(R.drawable.ic_mode_password)
            2 -> binding.modeIcon.setImageResource(R.drawable.ic_autofill)
        }
    }

    fun showModeZeroLayout() {
        // Only the tablet layout contains these views
        val modeZeroLayout = binding.modeZeroLayout ?: return
        modeZeroLayout.visibility = View.VISIBLE
        binding.modeOneLayout!!.visibility = View.GONE
        binding.modeTwoLayout!!.visibility = View.GONE
        applyBackground(binding.optionZero!!, R.drawable.bg_option_selected)
        applyBackground(binding.optionOne!!, R.drawable.bg_option_unselected)
        applyBackground(binding.optionTwo!!, R.drawable.bg_option_unselected)
    }

    fun showModeOneLayout() {
        val modeOneLayout = binding.modeOneLayout ?: return
        modeOneLayout.visibility = View.VISIBLE
        binding.modeZeroLayout!!.visibility = View.GONE
        binding.modeTwoLayout!!.visibility = View.GONE
        applyBackground(binding.optionOne!!, R.drawable.bg_option_selected)
        applyBackground(binding.optionZero!!, R.drawable.bg_option_unselected)
        applyBackground(binding.optionTwo!!, R.drawable.bg_option_unselected)
    }

    fun showModeTwoLayout() {
        val modeTwoLayout = binding.modeTwoLayout ?: return
        modeTwoLayout.visibility = View.VISIBLE
        binding.modeZeroLayout!!.visibility = View.GONE
        binding.modeOneLayout!!.visibility = View.GONE
        applyBackground(binding.optionTwo!!, R.drawable.bg_option_selected)
        applyBackground(binding.optionZero!!, R.drawable.bg_option_unselected)
        applyBackground(binding.optionOne!!, R.drawable.bg_option_unselected)
    }

    /**
     * Loads the drawable through DrawableLoader with this activity as the context.
     */
    fun applyBackground(view: View, drawable: Int) =
            view.setBackground(DrawableLoader.loadDrawable(this, drawable))


    /**
     * Acts only while the switch is pressed, so the isChecked assignments in onCreate don't reach
     * authMode. Turning the switch on without biometric hardware sets it back off, shows a toast
     * and leaves authMode at 0. Turning it off always gives 0.
     */
    fun toggleFingerprint(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            var newAuthMode = 0
            if (isChecked) {
                if (isHardwareNotAvailable()) {
                    buttonView.isChecked = false
                    showToastFromResource(R.string.device_do_not_support_biometric)
                } else {
                    newAuthMode = 1
                }
            }
            authMode = newAuthMode
            updateSaveButton()
        }
    }

    /**
     * The passphrase flag is sent as 2 for true and 1 for false, next to mode and authMode; the
     * result is handled by a MultiTargetListener built with this activity and 21.
     */
    fun submitSettings() {
        loadingDialog.show(supportFragmentManager, "setup_loading")

        LoginHelper().syncActivityUser(
                this, mode, authMode,
                if (savedFlag) 2 else 1,
                false,
                MultiTargetListener(this, 21),
                currentUser
        )

    }

    /**
     * Shows Save only when some value differs from the stored user. For example, stored
     * preferredMode 0, bioType 1 and passphrase on: switching biometrics off makes authMode 0, so
     * 0 != 1 and Save appears; switching it back on hides Save again.
     */
    fun updateSaveButton() {
        if (intent.getBooleanExtra("revsignin", false)) return

        if ((currentUser.isPassPhraseEnabled == savedFlag) && (currentUser.bioType == authMode) && (currentUser.preferredMode == mode)) {
            binding.saveButton.visibility = View.GONE
        } else {
            binding.saveButton.visibility = View.VISIBLE
        }
    }
}
