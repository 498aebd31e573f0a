/*
 * A full-screen dialog that adds a backup mobile number in two steps: the user enters a number
 * with a country dial code, then enters the verification code sent to that number. Both steps live
 * in one inflated view, and only one of the two layouts is visible at a time. NetworkUtil runs the
 * network calls and reports back through listener callbacks. The encrypted mobile returned by the
 * first call is stored, and verify and resend both need it. After a successful verification, the
 * current user's sync data is marked as having a backup number and saved, the dialog closes and
 * the registered listener is notified.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddRecoveryNumberListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.DialogListClickListener
import com.zoho.accounts.lannovo.v2.listener.RecoveryNumberListener
import app.model2.Country
import com.zoho.accounts.lannovo.v2.model.LaunchSync
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.views.OTPTextView
import java.util.Locale

/**
 * The country dropdown reports its selection back through DialogListClickListener.
 */
class BackupMobileNumberDialogFragment : DialogFragment(), DialogListClickListener {

    /**
     * This may stay null, and then a successful verification still closes the dialog without
     * notifying anyone.
     */
    private var listener : AddRecoveryNumberListener? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the countdown runnable runs there.
     */
    var timerHandler = Handler()
    /**
     * This is assigned only when the user submits from the number step, and the verification
     * message later reads it.
     */
    private lateinit var mobileNumber: String
    /**
     * This stays null until setRecoveryMobileNumber succeeds; verify and resend dereference it
     * with !!.
     */
    private var encryptedMobile: String? = null
    /**
     * The list is loaded from the database in onCreateView, and every country lookup relies on it
     * being set.
     */
    var countryList: List<Country>? = null
    /**
     * getSelectedDialCountryCode sets this, falling back to the first country if nothing matched
     * yet.
     */
    private lateinit var currentlySelectedCountry: Country
    private lateinit var parentView: View
    /**
     * When this is true, the success callback of setRecoveryMobileNumber leaves the layouts and
     * timer alone; resendVerificationCode also receives it.
     */
    private var isResend : Boolean = false
    /**
     * This is the length of the resend countdown in seconds.
     */
    private val otpSeconds = 20

    /**
     * displaySecondsRemaining resets this, and the runnable measures elapsed time from it.
     */
    var startTime: Long = 0

    // Updates the resend countdown until otpSeconds have elapsed, then re-enables resend
    var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Elapsed whole seconds are computed from startTime; for example, 7.4 s elapsed gives
            // 7, so the label shows 13 remaining.
            val epoch = (System.currentTimeMillis() - startTime ) / 1000
            val seconds = epoch.toInt() % 60
            if (seconds != otpSeconds) {
                setSecondsText(otpSeconds - seconds)
                // Reposting with no delay lets the label change as soon as the elapsed second
                // changes, until it reaches otpSeconds.
                timerHandler.postDelayed(this, 0)
            } else {
                setResendText()
            }
        }
    }

    /**
     * Set this before verification completes, or the success is not reported.
     */
    fun setAddRecoveryNumberListener(addRecoveryNumberListener: AddRecoveryNumberListener) {
        this.listener = addRecoveryNumberListener
    }

    /**
     * selectedItem is matched against ISO2_CODE; when nothing matches, the previous country stays
     * selected, and the label is refreshed either way.
     */
    override fun itemSelected(selectedItem: String, type: Int) {
        getSelectedDialCountryCode(selectedItem)
        setCountryCode()
    }

    override fun itemDismissed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created so that the full-screen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        parentView = inflater.inflate(R.layout.dialog_fragment_add_backup_mobile_number, container, false)
        // The countries must be loaded before getSelectedDialCountryCode runs, because it iterates
        // this list.
        countryList = LannoVoDBHandler.getCountries()
        val tm: TelephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The network country ISO is compared with ISO2_CODE as returned; if it is empty or
        // matches nothing, the first country is used.
        val countryCodeValue: String = tm.networkCountryIso
        getSelectedDialCountryCode(countryCodeValue)
        showKeyboard(parentView.findViewById<AppCompatEditText>(R.id.recovery_phone_number))

        parentView.findViewById<MaterialButton>(R.id.mfa_lannovo_next).setOnClickListener {
            // Any non-empty text, including whitespace, is accepted and sent as typed.
            mobileNumber = parentView.findViewById<AppCompatEditText>(R.id.recovery_phone_number).text.toString()

            if(mobileNumber.length > 0){
                hideKeyboard()
                isResend = false
                setRecoveryMobileNumber()
            } else {
                showMobileNumberEmptyMessage(getString(R.string.mobile_number_empty_msg))
            }
        }

        // The keyboard's Next action repeats the button's logic and consumes the event.
        parentView.findViewById<AppCompatEditText>(R.id.recovery_phone_number).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    mobileNumber = parentView.findViewById<AppCompatEditText>(R.id.recovery_phone_number).text.toString()

                    if(mobileNumber.length > 0){
                        hideKeyboard()
                        isResend = false
                        setRecoveryMobileNumber()
                    } else {
                        showMobileNumberEmptyMessage(getString(R.string.mobile_number_empty_msg))
                    }

                    return true
                }
                return false
            }
        })

        parentView.findViewById<MaterialButton>(R.id.verification_code_submit).setOnClickListener {
            val verificationCodeLength = parentView.findViewById<OTPTextView>(R.id.verification_code).getText()

            // Only a code of exactly seven characters is submitted from the button.
            if(verificationCodeLength.length > 0 && verificationCodeLength.length == 7){
                hideKeyboard()
                verifyRecoveryMobileNumber()
            } else {
                showMobileNumberEmptyMessage(getString(R.string.verification_code_empty_msg))
            }
        }

        // The editor action submits any non-empty code and always consumes the event.
        parentView.findViewById<OTPTextView>(R.id.verification_code).setEditorActionListener {
                view, actionId, event ->
            val verificationCodeLength = parentView.findViewById<OTPTextView>(R.id.verification_code).getText()

            if(verificationCodeLength.length > 0){
                hideKeyboard()
                verifyRecoveryMobileNumber()
            } else {
                showMobileNumberEmptyMessage(getString(R.string.verification_code_empty_msg))
            }
            true
        }

        parentView.findViewById<AppCompatTextView>(R.id.resend_otp).setOnClickListener {
            // isResend is set before the call so that the network layer and the callbacks see a
            // resend.
            isResend = true
            resendVerificationCode()
        }

        parentView.findViewById<AppCompatImageView>(R.id.close_icon).setOnClickListener {
            hideKeyboard()
            // Pending timer callbacks are removed so the runnable does not keep updating views
            // after dismissal.
            timerHandler.removeCallbacks(timerRunnable)
            dismiss()
        }

        parentView.findViewById<AppCompatImageView>(R.id.up_button).setOnClickListener {
            onbBckPressedAction()
        }

        parentView.findViewById<AppCompatTextView>(R.id.country_code).setOnClickListener {
            openCountDialCode()
        }

        // This shows the country detected above before the view is returned.
        setCountryCode()

        return parentView
    }

    private fun displaySecondsRemaining() {
        // Restarting the clock here makes the 20-second countdown run from this call; the first
        // tick comes after 500 ms.
        startTime = System.currentTimeMillis()
        timerHandler.postDelayed(timerRunnable, 500)
    }

    private fun convertSeconds(input: Int): String {
        // The seconds are padded to two digits: 5 gives " (05)" and 12 gives " (12)".
        return if (input >= 10) " ($input)"
        else " (0$input)"
    }

    fun setSecondsText(seconds: Int) {
        val resendOtpText = parentView.findViewById<AppCompatTextView>(R.id.resend_otp)
        enableOrDisableTextView(false)
        // The resend link is disabled while counting; if the fragment is not attached, the label
        // is set to empty text.
        var secondsAsString = if(isAdded) requireActivity().getString(R.string.resend_otp) + convertSeconds(seconds) else ""
        resendOtpText?.setText(secondsAsString)
    }


    private fun setResendText() {
        val resendOtpText = parentView.findViewById<AppCompatTextView>(R.id.resend_otp)
        // This re-enables resend and shows it in the primary colour once the countdown reaches
        // otpSeconds.
        enableOrDisableTextView(true)
        resendOtpText.setText(requireActivity().getString(R.string.resend_otp))
    }

    private fun enableOrDisableTextView(enable: Boolean) {
        val resendOtpText = parentView.findViewById<AppCompatTextView>(R.id.resend_otp)
        resendOtpText?.apply {
            isEnabled = enable
        }
        if (enable) {
            // requireContext throws when the fragment is detached, and the catch ignores that so a
            // late timer tick cannot crash.
            try { resendOtpText?.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_color))} catch(e: Exception){}
        } else {
            try { resendOtpText?.setTextColor(ContextCompat.getColor(requireContext(),R.color.resend_otp_disabled))} catch(e: java.lang.Exception){}
        }
    }

    internal fun onbBckPressedAction() {
        // From the number step this closes the dialog; from the verification step it clears the
        // entered code and returns to the number layout.
        if(parentView.findViewById<LinearLayout>(R.id.backup_mobile_number_layout).isShown) {
            hideKeyboard()
            dismiss()
        } else{
            parentView.findViewById<OTPTextView>(R.id.verification_code).setText()
            parentView.findViewById<LinearLayout>(R.id.verification_layout).visibility = View.GONE
            parentView.findViewById<LinearLayout>(R.id.backup_mobile_number_layout).visibility = View.VISIBLE
        }
    }

    private fun showMobileNumberEmptyMessage(msg: String?) {
        Toast.makeText(requireActivity().applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    private fun setRecoveryMobileNumber() {
        val networkUtil = NetworkUtil()
        // Uppercasing with Locale.ROOT keeps the code independent of the device locale's casing
        // rules.
        val countryCode:String = currentlySelectedCountry.ISO2_CODE.uppercase(Locale.ROOT)

        networkUtil.setRecoveryMobileNumber(requireActivity() as Activity,
            parentView.findViewById<AppCompatEditText>(R.id.recovery_phone_number).text.toString(),
            countryCode, object : RecoveryNumberListener{
                override fun onSuccess(encryptedMobile: String, digest: String) {
                    // The encrypted mobile is stored on every success so that later verify and
                    // resend calls can send it.
                    this@BackupMobileNumberDialogFragment.encryptedMobile = encryptedMobile
                    if(!isResend) {
                        // On a first send, this focuses the code field, shows the number as typed
                        // (without the dial code), swaps layouts and starts the countdown.
                        showKeyboard(parentView.findViewById<OTPTextView>(R.id.verification_code))
                        parentView.findViewById<AppCompatTextView>(R.id.user_msg).text = String.format(
                            getString(
                                R.string.mfa_lannovo_recovery_verification_details),
                                this@BackupMobileNumberDialogFragment.mobileNumber
                            )


                        parentView.findViewById<LinearLayout>(R.id.backup_mobile_number_layout).visibility = View.GONE
                        parentView.findViewById<LinearLayout>(R.id.verification_layout).visibility = View.VISIBLE
                        displaySecondsRemaining()
                    }
                }
                override fun onFailure(message: String) {
                    // The toast is shown only while the fragment still has an activity.
                    if(getActivity() != null){
                        Toast.makeText(requireActivity().applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        )
    }

    /**
     * This sends the stored encrypted mobile and the entered code; it runs only from the
     * verification layout, which appears after encryptedMobile is set.
     */
    private fun verifyRecoveryMobileNumber(){
        val networkUtil = NetworkUtil()
        networkUtil.verifyRecoveryMobileNumber(requireActivity() as Activity,
            this@BackupMobileNumberDialogFragment.encryptedMobile!!,
            parentView.findViewById<OTPTextView>(R.id.verification_code).getText(),
            object : CommonListener{
                override fun onSuccess() {
                    activity?.let { Toast.makeText(it.applicationContext, getString(R.string.mobile_registration_success_msg), Toast.LENGTH_SHORT).show() }
                    val myZohoUtil = MyZohoUtil()
                    val user: ZohoUser = myZohoUtil.getCurrentUser()
                    val sync: LaunchSync? = user.syncData
                    // The !! throws if the current user has no sync data; otherwise the flag is
                    // saved under the user's zuid.
                    sync!!.userDetails.hasBackupNumber = true
                    LannoVoDBHandler.updateLaunchSync(sync, user.zuid)
                    // isAdded guards the dismiss when the callback arrives after detachment; the
                    // listener is notified afterwards either way.
                    if (isAdded) dismiss()
                    listener?.onNumberSuccessful()
                }

                override fun onFailure(message: String) {
                    activity?.let { Toast.makeText(it.applicationContext, message, Toast.LENGTH_SHORT).show() }
                }

            }
        )
    }

    private fun resendVerificationCode(){
        val networkUtil = NetworkUtil()
        // The encrypted mobile from the first successful send is required here.
        networkUtil.resendVerificationCode(requireActivity() as Activity, this@BackupMobileNumberDialogFragment.encryptedMobile!!, isResend, object: CommonListener {
            override fun onSuccess() {
                activity?.let { Toast.makeText(it.applicationContext, getString(R.string.resend_verification_code_successfully), Toast.LENGTH_SHORT).show() }
            }

            override fun onFailure(message: String) {
                activity?.let { Toast.makeText(it.applicationContext, message, Toast.LENGTH_SHORT).show() }
            }
        })
        // The countdown restarts immediately, whatever the network result turns out to be.
        displaySecondsRemaining()

    }

    private fun openCountDialCode() {
        // The dropdown gets the full list, the current selection and this fragment, so the choice
        // arrives in itemSelected.
        DialCountryCodeDropdownDialogFragment.newInstance(
            countryList!!,
            getSelectedDialCountryCode(currentlySelectedCountry.ISO2_CODE), this
        ).show(childFragmentManager, "country")
    }

    private fun getSelectedDialCountryCode(countryId: String?): Country {
        // The first country whose ISO2_CODE equals countryId wins; the loop stops there.
        for (c in countryList!!) {
            if (c.ISO2_CODE == countryId) {
                currentlySelectedCountry = c
                break
            }
        }
        // The fallback to the first country applies only when nothing was ever selected; with an
        // empty list, the return throws UninitializedPropertyAccessException.
        if (!this::currentlySelectedCountry.isInitialized && countryList!!.isNotEmpty()) {
            currentlySelectedCountry = countryList!![0]
        }
        return currentlySelectedCountry
    }

    private fun setCountryCode() {
        // For ISO2_CODE "in" with DIALING_CODE 91, the label reads "(IN) +91".
        parentView.findViewById<AppCompatTextView>(R.id.country_code).setText(
            "(" + currentlySelectedCountry.ISO2_CODE.uppercase(
                Locale.ROOT
            ) + ") +" + currentlySelectedCountry.DIALING_CODE
        )
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The dialog's root window token is used, so this hides the keyboard whichever field has
        // focus.
        imm.hideSoftInputFromWindow(parentView.windowToken, 0)
    }

    private fun showKeyboard(editText: View){
        editText.requestFocus()
        val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onDestroy() {
        // The timer is stopped and the keyboard hidden before the fragment is torn down.
        timerHandler.removeCallbacks(timerRunnable)
        hideKeyboard()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built by a separate class with the theme set in onCreate.
        return BackupMobileNumberDialogFragmentOnCreateDialogClosure(this@BackupMobileNumberDialogFragment, requireActivity(), theme)
    }


}
