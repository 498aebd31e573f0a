/*
 * A full-screen dialog that confirms signing out, and can first turn off MFA for the user.
 * onCreateView picks one of two layouts from the "is_disable_mfa_and_sign_out" argument and from
 * whether a policy enforces MFA for the user. Both sign-out buttons close the dialog and call the
 * listener's onSuccess. Switching the toggle off shows a biometric prompt unless the user's bio
 * type counts as non-biometric, then disableMfa calls LoginHelper and starts an app sync on
 * success. A later local "launch_sync" broadcast runs disableMfaModified, which stores the user
 * and restores the buttons; the receiver is registered in onCreateView and unregistered in
 * onDestroyView.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.VerifyMfaListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricManagerV23
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class DisableMFAAndSignOutDialogFragment : DialogFragment() {
    /**
     * Set only through newInstance. It is read for the policy check, the bio type and the email,
     * and it is saved again once MFA is off.
     */
    private lateinit var zohoUser: ZohoUser
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Holds the LocalBroadcastManager, not a receiver. It is non-null only after onCreateView,
     * which onDestroyView checks before unregistering.
     */
    private var mRegistrationBroadcastReceiver: LocalBroadcastManager? = null
    lateinit var rootView: View
    private lateinit var commonListener: CommonListener
    lateinit var loadingDialog: LoadingDialogFragment
    /**
     * When true, the account email is shown in whichever layout is visible. It defaults to false,
     * which hides the email.
     */
    private var isShowEmail=false

    companion object {
        /**
         * The user, the listener and the email flag live only in fields, not in arguments, so a
         * fragment recreated by the system has lateinit fields that were never set; it closes in
         * onCreate.
         */
        fun newInstance(
            commonListener: CommonListener,
            zohoUser : ZohoUser,
            isShowEmail : Boolean
        ): DisableMFAAndSignOutDialogFragment {
            val disableMFAAndSignOutDialogFragment = DisableMFAAndSignOutDialogFragment()
            disableMFAAndSignOutDialogFragment.zohoUser = zohoUser
            disableMFAAndSignOutDialogFragment.commonListener=commonListener
            disableMFAAndSignOutDialogFragment.isShowEmail = isShowEmail
            return disableMFAAndSignOutDialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.dialog_fragement_disable_mfa_and_sign_out, container, false)
        loadingDialog = LoadingDialogFragment()
        // setReceiver has to run before registration, because the !! on broadcastReceiver below
        // would throw on null.
        setReceiver()
        mRegistrationBroadcastReceiver = LocalBroadcastManager.getInstance(requireContext())
        mRegistrationBroadcastReceiver!!.registerReceiver(broadcastReceiver!!,
        IntentFilter("launch_sync")
        )
        // requireArguments throws if no arguments bundle was set. newInstance sets none, so the
        // caller must attach a bundle carrying this key before showing the dialog.
        if(requireArguments().getBoolean("is_disable_mfa_and_sign_out")) {
            val myZohoUtil = MyZohoUtil()
            // With an enforced policy the MFA toggle row and its detail text are hidden
            // (View.GONE), so only sign-out remains. Otherwise both are shown (View.VISIBLE).
            if(myZohoUtil.isPolicyEnabled(zohoUser)) {
                val message = getString(R.string.enforced_mfa_dialog_in_logout_message)
                setDisableMFAAndLogoutMsg(message, View.GONE)
            }
            else {
                val message = getString(R.string.disable_mfa_dialog_in_logout_message)
                setDisableMFAAndLogoutMsg(message, View.VISIBLE)
            }
        }
        else{
            setLogoutMsg()
        }
        rootView.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<AppCompatButton>(R.id.sign_out_cancel).setOnClickListener {
            dismiss()
        }
        // Both sign-out buttons request dismissal first and then hand control to the listener's
        // onSuccess.
        rootView.findViewById<AppCompatButton>(R.id.sign_out).setOnClickListener {
            dismiss()
            commonListener.onSuccess()
        }
        rootView.findViewById<AppCompatButton>(R.id.sign_out_okay).setOnClickListener {
            dismiss()
            commonListener.onSuccess()
        }
        // The isPressed guard matters because the failure paths below set isChecked = true in
        // code, which also fires this listener. Without the guard, a programmatic reset would
        // start another prompt or request.
        rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).setOnCheckedChangeListener { buttonView, _ ->
            //launching biometric fingerprint only if user clicked on switch
            if (buttonView.isPressed) {
                // Bio types that MyZohoUtil treats as non-biometric skip the prompt and go
                // straight to disableMfa.
                if(! MyZohoUtil().isNonBiometric(zohoUser.bioType)) {
                    BiometricManagerV23(requireActivity() as Activity, object : BiometricCallback {
                        override fun onAuthenticationSuccessful() {
                            //Gets called when biometric is successfully authenticated
                            disableMfa()
                        }

                        // A failed or cancelled prompt puts the switch back on, so it matches MFA
                        // still being enabled.
                        override fun onAuthenticationFailed() {
                            //gets called when authentication failed
                            rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle)
                                .isChecked = true
                        }

                        override fun onAuthenticationCancelled() {
                            //gets called when authentication cancelled by the user
                            rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle)
                                .isChecked = true
                        }
                    }).displayBiometricPromptV23()
                }
                else
                    disableMfa()
            }
        }
        return rootView
    }

    /**
     * mfaAvailability is a View visibility constant applied to both the toggle row and its detail
     * text, for example View.GONE when a policy enforces MFA.
     */
    private fun setDisableMFAAndLogoutMsg(message: String, mfaAvailability: Int) {
        rootView.findViewById<RelativeLayout>(R.id.sign_out_layout).visibility=View.GONE
        rootView.findViewById<RelativeLayout>(R.id.disable_mfa_and_sign_out_layout).visibility=View.VISIBLE
        showAccountEmail(rootView.findViewById<AppCompatTextView>(R.id.disable_mfa_account_email))
        rootView.findViewById<AppCompatTextView>(R.id.disable_mfa_and_sign_out_layout_detail).text= message
        rootView.findViewById<LinearLayout>(R.id.disable_mfa_layout).visibility=mfaAvailability
        rootView.findViewById<AppCompatTextView>(R.id.disable_mfa_and_sign_out_layout_detail_of_mfa).visibility=mfaAvailability
    }

    /**
     * Shows only the plain sign-out layout, with its own email field.
     */
    private fun setLogoutMsg() {
        rootView.findViewById<RelativeLayout>(R.id.disable_mfa_and_sign_out_layout).visibility=View.GONE
        rootView.findViewById<RelativeLayout>(R.id.sign_out_layout).visibility=View.VISIBLE
        showAccountEmail(rootView.findViewById<AppCompatTextView>(R.id.sign_out_account_email))
    }

    /**
     * The email is written only when shown. When hidden, the text view keeps whatever text the
     * layout gave it.
     */
    private fun showAccountEmail(textView: AppCompatTextView) {
        if (isShowEmail) {
            textView.visibility = View.VISIBLE
            textView.text = zohoUser.emailId
        } else
            textView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
        // Recreated by the system (rotation, process restore), the dialog has lost the caller's
        // user and listener, so it closes before its view is built.
        if (!::commonListener.isInitialized) dismiss()
    }

    override fun onStart() {
        super.onStart()
        //Sets the fragment dialog to be in full screen width and height
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setLayout(width, height)
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state. If
     * that state is later restored, the transaction can be lost.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        //Method to execute the add transaction of fragment
        transaction.add(this, tag)
        return transaction.commitAllowingStateLoss()
    }

    /**
     * Disables cancel and swaps the switch for a progress bar while the request runs, so the user
     * can neither close the dialog nor toggle again. On success only the sync starts; the controls
     * come back in disableMfaModified when the broadcast arrives.
     */
    internal fun disableMfa() {
        rootView.findViewById<AppCompatButton>(R.id.cancel).isEnabled = false
        rootView.findViewById<ProgressBar>(R.id.disable_mfa_progress).visibility = View.VISIBLE
        rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).visibility = View.GONE
        val loginHelper = LoginHelper()
        loginHelper.disableMfa(requireActivity() as Activity, object : VerifyMfaListener {
            override fun mfaSuccess() {
                syncApp()
            }

            override fun mfaFailure(errorMessage: String) {
                rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked = true
                rootView.findViewById<ProgressBar>(R.id.disable_mfa_progress).visibility =
                    View.GONE
                rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).visibility =
                    View.VISIBLE
                // The message is skipped if the response arrives after the fragment is detached.
                context?.let { MyZohoUtil().showUserMessage(it, errorMessage) }
                rootView.findViewById<AppCompatButton>(R.id.cancel).isEnabled = true
            }
        }, zohoUser)
    }
    
    /**
     * requireContext throws IllegalStateException once the fragment is detached, for example when
     * the server answers after dismissal. That case is reported as a non-fatal exception instead
     * of crashing.
     */
    private fun syncApp() {
        try {
            MyZohoUtil().syncApp(requireContext())
        }
        catch (ise : IllegalStateException){
            Analytics.addNonFatalException(ise)
        }
    }

    /**
     * The receiver calls back into this fragment's views, which is why it is tied to the view
     * lifecycle.
     */
    private fun setReceiver(){
        broadcastReceiver=object: BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                if(intent.action== "launch_sync")
                    disableMfaModified()
            }
        }
    }

    /**
     * Clears setupCompleted and writes the user through LannoVoDBHandler, so the stored record no
     * longer counts as set up.
     */
    private fun disableMfaModified(){
        zohoUser.setupCompleted = false
        LannoVoDBHandler.insertOrReplaceUser(zohoUser)
        rootView.findViewById<AppCompatButton>(R.id.sign_out).isEnabled = true
        rootView.findViewById<AppCompatButton>(R.id.cancel).isEnabled = true
        // The toggle stops accepting clicks, so MFA cannot be turned off a second time from this
        // dialog.
        rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isClickable=false
        // sign_out is enabled and restyled with the rounded background and white text to mark it
        // as the action now available.
        rootView.findViewById<AppCompatButton>(R.id.sign_out).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.v2_rounded_right_bottom_button)
        rootView.findViewById<AppCompatButton>(R.id.sign_out).setTextColor(ContextCompat.getColor(requireContext(),R.color.white_1))
        rootView.findViewById<ProgressBar>(R.id.disable_mfa_progress).visibility=View.GONE
        rootView.findViewById<SwitchCompat>(R.id.disable_mfa_toggle).visibility=View.VISIBLE
        // requireContext and getString throw if the broadcast arrives after the fragment has
        // detached from its context.
        MyZohoUtil().showUserMessage(requireContext(),getString(R.string.disable_mfa_success_message))
    }

    /**
     * Unregisters the receiver added in onCreateView, so a later broadcast cannot reach
     * disableMfaModified and touch a destroyed rootView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The null check covers the case where the manager was never obtained, so nothing was
        // registered.
        if(mRegistrationBroadcastReceiver!=null)
         mRegistrationBroadcastReceiver!!.unregisterReceiver(broadcastReceiver!!)

    }
}
