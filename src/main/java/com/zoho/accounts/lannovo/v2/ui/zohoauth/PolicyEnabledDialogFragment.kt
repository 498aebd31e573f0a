/*
 * Shows a full-screen dialog saying that an MFA policy is enforced, names the sign-in modes it
 * will change, and sets up MFA once the user confirms. newInstance stores the caller code and the
 * primary-user flag in the arguments, and onCreate reads them back before any view exists.
 * onViewCreated builds a bitmask from MyZohoUtil's mode-change checks, chooses the message, and
 * wires the okay button. For a primary user, a password-only change calls setupMfa directly, and
 * every other case first passes a biometric prompt. A successful setup closes the dialog and
 * relaunches the screen chosen by fromActivity, while a secondary user's tap only dismisses.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricManagerV23
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class PolicyEnabledDialogFragment : DialogFragment() {
    lateinit var rootView: View

    lateinit var loadingDialog: LoadingDialogFragment

    /**
     * Caller code read from the arguments: 0 relaunches LandingPageActivity after setup, 1
     * relaunches EditModeActivity, and any other value starts nothing.
     */
    var fromActivity = 0

    var isPrimaryUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog and its view are built, or the
        // full-screen transparent theme is not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
        arguments?.let {
            fromActivity = it.getInt("from_activity")
            isPrimaryUser = it.getBoolean("is_primary_user")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.dialog_fragment_policy_enabled, container, false)
        // Created here and reused by setupMfa, which is reachable only from the okay button, so
        // this lateinit is always set before it is shown.
        loadingDialog = LoadingDialogFragment()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays as the generic MFA text when neither mode-change check is true, because preference
        // 0 matches no branch below.
        var modes = getString(R.string.mfa)
        var passwordChange =
            if (MyZohoUtil().getCurrentUser()!!.isPasswordless) 2 else 1
        var bioChange = MyZohoUtil().getCurrentUser()!!.bioType
        // Bit 1: switching to password, bit 2: switching to biometric only
        var preference = 0
        if (MyZohoUtil().isModeChangeToPassword()) {
            preference = preference or 1
            passwordChange = 1
        }
        if (MyZohoUtil().isModeChangeToBiometricOnly()) {
            preference = preference or 2
            bioChange = 1
        }
        // Both checks true gives 1 or 2 = 3, so the message lists password and fingerprint
        // together.
        when (preference) {
            1 -> {
                modes = getString(R.string.password)
            }

            2 -> {
                modes = getString(R.string.fingerprint)
            }

            3 -> {
                modes = getString(R.string.password) + ", " + getString(R.string.fingerprint)
            }
        }
        if (isPrimaryUser) {
            rootView.findViewById<AppCompatTextView>(R.id.enforced_details)
                .setText(String.format(getString(R.string.enforced_mfa_message_dialog), modes))
        } else {
            rootView.findViewById<AppCompatTextView>(R.id.enforced_details)
                .setText(getString(R.string.secondary_device_enforced_msg))
        }
        // Fixed copies of the computed values, captured by the click listener so that later clicks
        // all pass the same inputs.
        val finalPreference = preference
        val finalBioChange = bioChange
        val finalPasswordChange = passwordChange
        rootView.findViewById<AppCompatButton>(R.id.enforced_okay).setOnClickListener {
            // Only preference 1 skips the biometric prompt; preferences 0, 2 and 3 all require a
            // successful prompt before setupMfa runs.
            if (isPrimaryUser) if (finalPreference == 1) {
                setupMfa(
                    MyZohoUtil().getCurrentUser()!!.preferredMode,
                    finalBioChange,
                    finalPasswordChange
                )

            } else {
                setBiometricCallback(
                    MyZohoUtil().getCurrentUser()!!.preferredMode,
                    finalBioChange,
                    finalPasswordChange
                )
            } else dismiss()
        }
    }


    private fun setBiometricCallback(
        bioEnabledMode: Int,
        bioType: Int,
        mode: Int
    ) { // runs the MFA setup once the biometric prompt succeeds
        BiometricManagerV23(
            requireActivity(),
            object : BiometricCallback {
                override fun onAuthenticationSuccessful() {
                    setupMfa(bioEnabledMode, bioType, mode)
                }

                // Cancel and failure do nothing, so the dialog stays open and tapping okay shows
                // the prompt again.
                override fun onAuthenticationCancelled() {
                }

                override fun onAuthenticationFailed() {
                }
            }).displayBiometricPromptV23()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The size is set in onStart, after the dialog window exists, so it covers the whole
            // screen; window!! throws if the dialog has no window.
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.add(this, tag)
        // Committing while allowing state loss lets the dialog be shown even after the activity
        // has saved its state.
        return transaction.commitAllowingStateLoss()
    }



    private fun setupMfa(bioEnabledMode: Int, bioType: Int, mode: Int) {
        // The loading dialog is shown before the request starts, and both callbacks dismiss it, on
        // success and on failure.
        loadingDialog.show(requireActivity().supportFragmentManager, "enforced_setup_loading")
        LoginHelper().setupMfa(
            requireActivity(),
            bioEnabledMode,
            bioType,
            mode,
            false,
            object : SetupCompletedListener {
                override fun setupCompleted() {
                    loadingDialog.dismiss()
                    MyZohoUtil().showUserMessage(
                        requireActivity(),
                        getString(R.string.mfa_enabled_successfully)
                    )

                    dismiss()
                    startFromActivity()
                }

                // On failure this dialog stays open with the error shown, so the user can tap okay
                // to retry.
                override fun setupFailed(errorMessage: String) {
                    loadingDialog.dismiss()
                    MyZohoUtil().showUserMessage(requireActivity(), errorMessage)
                }
            })
    }

    private fun startFromActivity(){
        when(fromActivity){
            0 ->{
                val buildIntent = Intent(
                    requireActivity(),
                    LandingPageActivity::class.java
                ).apply {
                    putExtra("set_Default", 2)
                    // CLEAR_TOP with NEW_TASK reuses an existing instance of the target activity,
                    // closing any activities above it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

                }

                startActivity(buildIntent)
            }
            1 ->{
                val buildIntent = Intent(requireActivity(), EditModeActivity::class.java).apply {
                    putExtra("set_Default", 2)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                startActivity(buildIntent)
            }
        }
    }


    companion object {
        /**
         * The keys written here must match those read in onCreate, or fromActivity and
         * isPrimaryUser fall back to 0 and false.
         */
        @JvmStatic
        fun newInstance(fromActivity: Int, isPrimaryUser : Boolean) =
            PolicyEnabledDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("from_activity", fromActivity)
                    putBoolean("is_primary_user",isPrimaryUser)
                }
            }
    }
}
