/*
 * Handles clicks from VaultSignUpActivity's views, with the action chosen by actionId: 0 fires the
 * info event, 1 closes the activity as cancelled, and any other value submits. A submit reads the
 * view model's state, checks it in order, and returns silently at the first failed check. If every
 * check passes, it asks the repository for a salt, adds that source to saltResponse (where
 * handleSaltResponse gets it with the passphrase) and shows the loader.
 */
package app.vault.ui2

import android.app.Activity
import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity
import com.zoho.sdk.vault.rest.ApiResponse

class VaultSignUpClickListener(private val activity: VaultSignUpActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (actionId) {
            0 -> {
                // A fresh object is set on each click, so every click sets a new value.
                activity.viewModel.infoClickEvent.value = Any()
            }
            1 -> {
                // The caller receives RESULT_CANCELED, not RESULT_OK.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                val viewModel = activity.viewModel
                if (viewModel.isPassphraseReset) {
                    // A reset only needs the new passphrase; no hint or sign-up details are sent.
                    if (viewModel.isTermsAccepted.value != true) return
                    val validation = viewModel.passphraseValidation.value
                    // A reset needs accepted terms, a valid passphrase and confirmation.
                    if (validation == null || !validation.isValid() || viewModel.isPassphraseConfirmed.value != true) return
                    val passphrase = viewModel.passphrase.value!!
                    // A reset sends a null hint, a false flag, and an empty key and code.
                    val saltSource = viewModel.repository.generateSalt(passphrase, null, false, "", "")
                    (viewModel.saltResponse as MediatorLiveData<ApiResponse<String>>).addSource(saltSource) { response ->
                        viewModel.handleSaltResponse(response, passphrase)
                    }
                } else {
                    if (viewModel.isTermsAccepted.value != true) return
                    val validation = viewModel.passphraseValidation.value
                    if (validation == null || !validation.isValid()) return
                    val skipHint = viewModel.skipHint.value == true
                    // When the hint is not skipped, it must be non-blank and hintErrors must be
                    // present and empty. For example, a hint of "  " trims to empty and stops the
                    // submit.
                    if (!skipHint) {
                        val hintText = viewModel.hint.value ?: return
                        if (hintText.trim().isEmpty()) return
                        val hintErrors = viewModel.hintErrors.value
                        if (hintErrors == null || hintErrors.isNotEmpty()) return
                    }
                    if (viewModel.signUpKey == null) return
                    val signUpCode = viewModel.signUpCode.value
                    // A sign-up also needs signUpKey and a non-empty signUpCode, and the
                    // passphrase must be confirmed.
                    if (signUpCode.isNullOrEmpty() || viewModel.isPassphraseConfirmed.value != true) return
                    val passphrase = viewModel.passphrase.value!!
                    val hint = viewModel.hint.value?.trim() ?: ""
                    // The flag passes skipHint's value, or true when skipHint is unset.
                    val useHintFlag = viewModel.skipHint.value ?: true
                    val saltSource = viewModel.repository.generateSalt(
                        passphrase,
                        hint,
                        useHintFlag,
                        viewModel.signUpKey!!,
                        viewModel.signUpCode.value!!
                    )
                    (viewModel.saltResponse as MediatorLiveData<ApiResponse<String>>).addSource(saltSource) { response ->
                        viewModel.handleSaltResponse(response, passphrase)
                    }
                }
                // The loader is reached only after a salt request was made; every early return
                // leaves it hidden.
                activity.loaderDialog.show(activity.supportFragmentManager, "loader")
            }
        }
    }

}
