/*
 * Provides the vault unlock screen for the current user: a typed password unlock through
 * LoginViewModel, and a biometric unlock that is offered, and started at once, when a token is
 * stored for that user. Unlock results reach handleResponse through loginResult. handleResponse
 * closes the shared loaderDialog and, once the session is unlocked, replaces the container with
 * VaultPasswordListFragment. A "vault_error" argument turns the screen into a message-only view
 * with no unlock path. The biometric token key is rebuilt the same way in onResume and
 * onViewCreated.
 */
package app.vault.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.auth.flow.AccountSessionHelper
import app.core.DialogController
import app.databinding.SearchBarBinding
import app.dialogs.AutoDismissDialogFragment
import app.notification.beginTransaction
import app.notification.setHideKeyboardOnFocusLoss
import app.notification.showToast
import app.secretview.applyVisibility
import app.secretview.ApiResultUtilsKt.isNetworkError
import com.zoho.desksdkui.BaseFragment
import app.biometric.BaseBiometricActivity
import app.biometric.BiometricSheetFragment
import vault.ui.vaultClient
import app.vault2.LoginViewModel
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.sdk.vault.rest.ApiErrorResponse
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.ApiSuccessResponse
import com.zoho.sdk.vault.providers.UnlockMode
import kotlinx.coroutines.launch
import app.resources.VariantHolder
import vault.ui.VaultPasswordListFragment

class VaultPasswordFragment : BiometricSheetFragment() {

    /**
     * A single loader instance is shown under the tag "loader" by the submit and startup paths.
     * Every branch of handleResponse dismisses it with state loss allowed, so a dismissal after
     * the state is saved does not throw.
     */
    @JvmField
    val loaderDialog = AutoDismissDialogFragment()

    lateinit var vaultBinding: SearchBarBinding

    /**
     * factoryProducer returns the overridden default factory, so the view model is always built by
     * VaultViewModelFactory and scoped to this fragment.
     */
    val viewModel: LoginViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    /** The unlock's view model is built over the current user's vault (VaultViewModelFactory kind 4). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.passwordpolicy.ui.VaultViewModelFactory(this, 4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the fragment manager attaches the returned root.
        vaultBinding = SearchBarBinding.inflate(inflater, container, false)
        val user = AccountSessionHelper.getCurrentUser()
        // counterText holds the e-mail and errorText the display name. The error path later moves
        // the e-mail into errorText. A missing user leaves both empty.
        vaultBinding.counterText.text = user?.emailId
        vaultBinding.errorText.text = user?.displayName
        vaultBinding.inputField.setHideKeyboardOnFocusLoss(requireActivity().window)
        return vaultBinding.root
    }

    override fun onResume() {
        val context = requireContext()
        // The biometric unlock token is stored under a key bound to the current user.
        val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
            .getString("current_user_zuid", "")
        // A null zuid gives the bare "vault_bio_unlock_token" key.
        val key = "vault_bio_unlock_token" + (zuid ?: "")
        val hashChallenge = VariantHolder(context).getPrefs().getString(key, null)
        // The token is checked on every resume, so a token removed while the screen was away hides
        // clearButton again. The check runs before super.onResume.
        if (hashChallenge == null || hashChallenge.isBlank()) {
            vaultBinding.clearButton.applyVisibility(false)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity?.isFinishing != true && DeviceUtils.isTablet(requireContext())) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back on a tablet removes this screen and shows the list fragment again. The
                    // list fragment is found under its simple class name, the same tag that
                    // showMainFragment uses.
                    removeThisFragment()
                    parentFragmentManager.findFragmentByTag(VaultPasswordListFragment::class.simpleName)?.let { listFragment ->
                        beginTransaction().show(listFragment).commit()
                    }
                }
            })
            // closeButton is nullable on the binding, so the click is wired only where the layout
            // has it, and only on tablets.
            vaultBinding.closeButton?.setOnClickListener {
                removeThisFragment()
            }
        }

        val vaultError = arguments?.getString("vault_error")
        // In the error path, the input and submit are hidden and the message goes into hintText.
        // Returning here skips the observer, the biometric offer and restoreSession.
        if (vaultError != null) {
            vaultBinding.inputLayout.applyVisibility(false)
            vaultBinding.submitButton.applyVisibility(false)
            vaultBinding.hintText.applyVisibility(true)
            vaultBinding.hintText.text = arguments?.getString("vault_error") ?: getString(R.string.chamber_enroll_failed)
            vaultBinding.errorText.text = vaultBinding.counterText.text
            vaultBinding.counterText.applyVisibility(false)

            return
        }

        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not register a second one.
        viewModel.loginResult.observe(viewLifecycleOwner) {
            handleResponse(it)
        }

        vaultBinding.submitButton.setOnClickListener {
            loaderDialog.show(requireActivity().supportFragmentManager, "loader")
            // A null text is passed as null. The loader stays up until a response dismisses it.
            viewModel.unlock(vaultBinding.inputField.text?.toString(), UnlockMode.ManualUnlock, VaultUnlockSuccessListener(this, 0), VaultUnlockFailureListener(this, 0))
        }

        val context = requireContext()
        val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
            .getString("current_user_zuid", "")
        val key = "vault_bio_unlock_token" + (zuid ?: "")
        val hashChallenge = VariantHolder(context).getPrefs().getString(key, null)
        // The biometric check repeats here because onViewCreated runs before onResume.
        if (hashChallenge != null && hashChallenge.isNotBlank()) {
            vaultBinding.searchContainer.applyVisibility(true)
            vaultBinding.clearButton.apply {
                isVisible = true
                setOnClickListener(VaultUnlockClickListener(this@VaultPasswordFragment, 2))
            }
            // post defers the click until the view's message queue runs, after the current layout
            // pass. This starts the biometric unlock automatically, once per view creation.
            vaultBinding.clearButton.post {
                vaultBinding.clearButton.performClick()
            }
        }

        // startupChecked lives in the view model and survives a configuration change, so
        // restoreSession is not requested again when the view is rebuilt. On the else branch, a
        // loader left from before is closed.
        if (!viewModel.startupChecked) {
            loaderDialog.show(requireActivity().supportFragmentManager, "loader")
            viewModel.restoreSession()
        } else {
            loaderDialog.dismissAllowingStateLoss()
        }
    }

    fun handleResponse(result: ApiResponse<*>) {
        when (result) {
            is ApiSuccessResponse -> {
                loaderDialog.dismissAllowingStateLoss()
                // The list is shown only when the vault's key store already holds the user's keys
                // (unlocked); otherwise the loader closes and this screen stays.
                if (vaultClient().sessionProvider.lockState.isUnlocked()) {
                    showMainFragment()
                }
            }

            is ApiErrorResponse -> {
                // An error already marked handled shows nothing further. Of the rest, a network
                // error gets a toast and any other error gets a modal message dialog.
                loaderDialog.dismissAllowingStateLoss()
                val errorResponse = result.vaultResponseException
                if (!errorResponse.isHandled) {
                    if (isNetworkError(errorResponse))
                        requireContext().showToast(errorResponse.message)
                    else
                        DialogController().showMessageDialog(requireActivity(), "error", errorResponse.message.orEmpty(), "ok", false, {})
                }
            }

            else -> loaderDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * The current user's vault (vaultClient) under the name the unlock's success reads it
     * (VaultUnlockSuccessListener kind 0: its unlockManager gives the biometric token).
     */
    fun getVaultSdk(): com.zoho.sdk.vault.util.VaultComponents = vaultClient()

    /**
     * withResumed holds the transaction until the fragment is resumed, so the commit never lands
     * after the state is saved. A tablet replaces frame2 and a phone replaces fragment_container.
     */
    fun showMainFragment() {
        lifecycleScope.launch {
            withResumed {
                beginTransaction().apply {
                    val replaceFragment = VaultPasswordListFragment()
                    if (DeviceUtils.isTablet(requireContext()))
                        replace(R.id.frame2, replaceFragment, VaultPasswordListFragment::class.java.simpleName)
                    else
                        replace(R.id.fragment_container, replaceFragment, VaultPasswordListFragment::class.java.simpleName)
                    commit()
                }
            }
        }
    }

    /**
     * Whether the hosting activity can show a biometric prompt; a detached fragment or a host that
     * is no BaseBiometricActivity counts as unsupported.
     */
    fun isBiometricSupported(): Boolean =
        try {
            (requireActivity() as? BaseBiometricActivity)?.canShowBiometric() ?: false
        } catch (_: Exception) {
            // requireActivity throws when the fragment is detached; that case lands here as false.
            false
        }

    /**
     * The password stays the way into the vault (the biometric offer after a password unlock was
     * declined, its token blanked): the unlock that password made goes on to the list.
     */
    fun showPasswordPrompt() {
        showMainFragment()
    }

    /**
     * The fragment is removed through the activity's fragment manager by its own tag; if the
     * lookup finds nothing, nothing happens.
     */
    fun removeThisFragment() {
        val fmg = requireActivity().supportFragmentManager
        fmg.findFragmentByTag(this.tag)?.apply {
            fmg.beginTransaction().remove(this).commit()
        }
    }
}
