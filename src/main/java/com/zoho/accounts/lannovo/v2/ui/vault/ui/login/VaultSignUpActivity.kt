package com.zoho.accounts.lannovo.v2.ui.vault.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.zoho.accounts.lannovo.R
import app.databinding.LoginFormBaseBinding
import app.dialogs.AutoDismissDialogFragment
import app.secretview.applyVisibility
import app.util.WindowInsetsHelper
import app.vault.ui.VaultBaseActivity
import app.vault2.SecretEditorViewModel
import app.settings.SettingsToggleListener
import app.vault.ui2.VaultSignUpObserver
import app.passwordpolicy.ui.VaultViewModelFactory

class VaultSignUpActivity : VaultBaseActivity() {

    lateinit var binding: LoginFormBaseBinding

    val resultHolder = AutoDismissDialogFragment()

    /** The screen's loader (resultHolder) under the name its observers and its submit show and dismiss it by. */
    @JvmField
    val loaderDialog = resultHolder

    val viewModel: SecretEditorViewModel by viewModels { VaultViewModelFactory(this, 5) }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginFormBaseBinding.inflate(layoutInflater)


        binding.menuButton.setOnClickListener { close() }
        binding.avatarIcon.setOnClickListener { finish() }

        binding.rememberCheckBox.setOnCheckedChangeListener(SettingsToggleListener(this, 4))

        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsets(binding.root)

        // Assigned after setContentView so the binding has its lifecycle owner before
        // LiveData-backed views update.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The extra defaults to true, so a launch without it is treated as a new account.
        viewModel.isNewAccount.set(intent.getBooleanExtra("VaultPersonalAcc", true))

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        viewModel.strengthScore.observe(this) {

        }

        viewModel.canSave.observe(this) {

        }
        viewModel.shareable.observe(this) {

        }

        viewModel.isLoading.observe(this) {

        }

        viewModel.validationState.observe(this) {
            // Only the missing-identifier state marks the email field as an error; other invalid
            // states leave it unflagged.
            binding.emailLayout.isErrorEnabled = (viewModel.classificationChoice.value as String?).isNullOrBlank()
            // The next button is enabled only in the Ready state, and the submit button tint below
            // follows that result.
            binding.nextButton.isEnabled = viewModel.validationState.value == true
            updateButtonTint(binding.nextButton.isEnabled)

            // The click listener is replaced on every validation change, so only the latest one is
            // attached.
            binding.nextButton.setOnClickListener {

            }
        }

        if (signupRequested) binding.captchaInputDisplayLayout.applyVisibility(false)

        // The sign-up's reply: a success unlocks the vault with the master password just chosen and the screen
        // closes with RESULT_OK (VaultSignUpObserver kind 3).
        viewModel.signUpResult.observe(this) { VaultSignUpObserver(this, 3).invoke(it) }
    }

    // Cancels the sign-up, as VaultSignUpClickListener's action 1 does.
    fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The sign-up may go on (SettingsToggleListener kind 4: the biometric choice with sign-up
     * allowed): the next button and the submit button's tint follow it.
     */
    fun updateSignupState(isEnabled: Boolean) {
        binding.nextButton.isEnabled = isEnabled
        updateButtonTint(isEnabled)
    }

    fun updateButtonTint(isEnabled: Boolean) {
        val bg = if (isEnabled) ContextCompat.getColorStateList(this,  R.color.selector_button_accent)
        else ContextCompat.getColorStateList(this,  R.color.selector_button_disabled)
        binding.submitButton.backgroundTintList = bg
        // The save listener is attached only when enabled; disabling removes it from the
        // submit button.
        if (isEnabled) binding.submitButton.setOnClickListener { viewModel.save("") }
        else binding.submitButton.setOnClickListener(null)
    }
}
